// Stand-in for Google Mobile Ads' NativeExpressAdView (an ad service, not rebuilt): an empty view
// whose load reports onAdLoaded to its listener at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class NativeExpressAdView extends View {

    private AdSize adSize;
    private AdListener adListener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    /** No ads are fetched here, so the unit id is not used. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Calls onAdLoaded at once, while the library loads asynchronously and may report a failure
     * instead.
     */
    public void loadAd(AdRequest adRequest) {
        adListener.onAdLoaded();
    }
}
