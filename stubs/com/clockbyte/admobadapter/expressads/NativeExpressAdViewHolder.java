// Stand-in for admobadapter (not served here; ads are not rebuilt): the holder of a native ad row.
package com.clockbyte.admobadapter.expressads;

import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.NativeExpressAdView;

public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
    private final NativeExpressAdView adView;

    public NativeExpressAdViewHolder(NativeExpressAdView adView) {
        super(adView);
        this.adView = adView;
    }

    public NativeExpressAdView getAdView() {
        return adView;
    }
}
