// Part of the Realm stand-in: the static members of Realm's generated proxies that the generated
// io/realm/ClusterResultRealmProxy.java calls on the proxies of the models it holds. They belong
// to Realm's table engine, which the in-memory store does not use, so nothing at run time reaches them.
package io.realm;

import android.util.JsonReader;

import java.util.Map;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

public class NoTableEngineProxy {
    private static UnsupportedOperationException noTableEngine() {
        return new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        throw noTableEngine();
    }

    public static Table initTable(SharedRealm sharedRealm) {
        throw noTableEngine();
    }

    public static <E> E createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update) {
        throw noTableEngine();
    }

    public static <E> E createUsingJsonStream(Realm realm, JsonReader reader) {
        throw noTableEngine();
    }

    public static <E> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw noTableEngine();
    }

    public static <E> long insert(Realm realm, E object, Map<RealmModel, Long> cache) {
        throw noTableEngine();
    }

    public static <E> long insertOrUpdate(Realm realm, E object, Map<RealmModel, Long> cache) {
        throw noTableEngine();
    }

    public static <E> E createDetachedCopy(E realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw noTableEngine();
    }
}
