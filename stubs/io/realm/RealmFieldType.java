// Part of the Realm stand-in, for the generated io/realm/ClusterResultRealmProxy.java alone: it
// belongs to Realm's table engine, which the in-memory store does not use, so nothing at run time
// reaches it.
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING, OBJECT, LIST
}
