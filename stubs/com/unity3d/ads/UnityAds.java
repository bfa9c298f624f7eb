// Stand-in for Unity Ads (not served here; ads are not rebuilt). It is never ready, so the app goes
// its no-ad way.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    private static IUnityAdsListener listener;

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        NOT_INITIALIZED, SHOW_ERROR
    }

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static IUnityAdsListener getListener() {
        return listener;
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
        if (listener != null) {
            listener.onUnityAdsError(UnityAdsError.NOT_INITIALIZED, "No ad is ready");
        }
    }
}
