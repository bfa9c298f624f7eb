// Stand-in for the Facebook SDK (not served beside support library 25; sign-in isn't rebuilt here).
// It keeps the application context that the app hands it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
