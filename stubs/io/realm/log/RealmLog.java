// Part of the Realm stand-in, for the generated io/realm/ClusterResultRealmProxy.java alone.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    public static void debug(String message, Object... args) {
        Log.d("REALM", String.format(message, args));
    }
}
