// Part of the Realm stand-in, for the generated io/realm/ClusterResultRealmProxy.java alone: it
// belongs to Realm's table engine, which the in-memory store does not use, so nothing at run time
// reaches it.
package io.realm.internal;

public final class SharedRealm {
    public boolean hasTable(String name) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public String getPath() {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }
}
