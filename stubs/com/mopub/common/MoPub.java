// Stand-in for the MoPub SDK (not served here; ads are not rebuilt): the activity callbacks.
package com.mopub.common;

import android.app.Activity;

public class MoPub {
    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
