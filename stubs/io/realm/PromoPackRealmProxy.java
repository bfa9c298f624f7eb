// Part of the Realm stand-in: the members of Realm's generated proxy for PromoPack that the generated
// io/realm/ClusterResultRealmProxy.java calls. They belong to Realm's table engine, which the
// in-memory store does not use, so nothing at run time reaches them.
package io.realm;

import android.util.JsonReader;

import java.util.Map;

import cards.digitalstar.digitalstarandroid.model.PromoPack;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

public class PromoPackRealmProxy {
    private static UnsupportedOperationException noTableEngine() {
        return new UnsupportedOperationException("The in-memory Realm stand-in has no table engine");
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        throw noTableEngine();
    }

    public static Table initTable(SharedRealm sharedRealm) {
        throw noTableEngine();
    }

    public static PromoPack createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update) {
        throw noTableEngine();
    }

    public static PromoPack createUsingJsonStream(Realm realm, JsonReader reader) {
        throw noTableEngine();
    }

    public static PromoPack copyOrUpdate(Realm realm, PromoPack object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        throw noTableEngine();
    }

    public static long insert(Realm realm, PromoPack object, Map<RealmModel, Long> cache) {
        throw noTableEngine();
    }

    public static long insertOrUpdate(Realm realm, PromoPack object, Map<RealmModel, Long> cache) {
        throw noTableEngine();
    }

    public static PromoPack createDetachedCopy(PromoPack realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw noTableEngine();
    }
}
