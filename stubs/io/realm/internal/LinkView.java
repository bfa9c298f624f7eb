// Part of the Realm stand-in, for the generated io/realm/ClusterResultRealmProxy.java alone: it
// belongs to Realm's table engine, which the in-memory store does not use, so nothing at run time
// reaches it.
package io.realm.internal;

public class LinkView {
    public void clear() {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public void add(long rowIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }
}
