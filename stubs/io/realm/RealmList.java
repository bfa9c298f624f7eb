// Stand-in for Realm's RealmList: a plain list, also when it belongs to a stored object.
package io.realm;

import java.util.ArrayList;

import io.realm.internal.LinkView;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /**
     * Realm's managed list over a table row; only the generated proxy asks for it.
     */
    public RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public boolean isManaged() {
        return false;
    }
}
