// Part of the Realm stand-in: Realm's generated proxy for Genres, whose static members, called by the
// generated io/realm/ClusterResultRealmProxy.java, belong to the table engine (NoTableEngineProxy).
package io.realm;

public class GenresRealmProxy extends NoTableEngineProxy {
}
