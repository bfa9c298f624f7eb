// Stand-in for Google Mobile Ads (not served beside support library 25; ads are not rebuilt here).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
