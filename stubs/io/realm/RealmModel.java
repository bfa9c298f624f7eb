// Stand-in for Realm's RealmModel (Realm's native core doesn't run on a JVM): the marker of a stored class.
package io.realm;

public interface RealmModel {
}
