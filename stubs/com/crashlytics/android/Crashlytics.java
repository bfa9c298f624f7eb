// Stand-in for Crashlytics (Fabric, not served here): it writes each reported exception to the log.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "logException", throwable);
    }
}
