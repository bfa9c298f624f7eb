// Stand-in for Realm's RealmObject: the base of stored classes. It has no instance fields, so Gson
// writes only the model's own.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public static boolean isManaged(RealmModel object) {
        return Realm.STORE.isManaged(object);
    }

    public static boolean isValid(RealmModel object) {
        return object != null;
    }
}
