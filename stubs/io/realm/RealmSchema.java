// Part of the Realm stand-in, for the generated io/realm/ClusterResultRealmProxy.java alone: it
// belongs to Realm's table engine, which the in-memory store does not use, so nothing at run time
// reaches it.
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {
    public boolean contains(String className) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public RealmObjectSchema get(String className) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }
}
