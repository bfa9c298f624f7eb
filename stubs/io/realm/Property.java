// Part of the Realm stand-in, for the generated io/realm/ClusterResultRealmProxy.java alone: it
// belongs to Realm's table engine, which the in-memory store does not use, so nothing at run time
// reaches it.
package io.realm;

public class Property {
    public Property(String name, RealmFieldType type, boolean isPrimary, boolean isIndexed, boolean isRequired) {
    }

    public Property(String name, RealmFieldType type, RealmObjectSchema linkedTo) {
    }
}
