// Stand-in for Google Mobile Ads (not served beside support library 25; ads are not rebuilt here).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
