/*
 * Loads one native express ad for the slot passed to bindSlot and shows it in that slot's
 * container once it arrives. loadAd builds a request, picks an ad size from the slot's ad model
 * and starts the load. The result comes back later through the listener, which replaces the
 * container's contents on success and passes success or failure on to the slot's listener if one
 * is set. bindSlot must be called before loadAd.
 */
package com.zennora.adsdk.google;

import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.zennora.adsdk.AdSlot;
import com.zennora.adsdk.consts.WiFiADModel;
import com.zennora.adsdk.google.loader.AdLoader;

public class GoogleBannerAdLoader implements AdLoader {

    private  AdSlot slot;

    @Override
    public void bindSlot(AdSlot adSlot) {
        slot = adSlot;
    }

    @Override
    public void loadAd() {
        requestAd();
    }

    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        // A new view is created on every call, so each loadAd call issues its own separate
        // request.
        final NativeExpressAdView adView = new NativeExpressAdView(slot.getParams().getContext());
        AdSize adSize;

        // Models are checked in order and anything unmatched falls to 320 x 300; for example
        // AD_MODEL_BANNER gives 320 x 80.
        if(WiFiADModel.AD_MODEL_MIDDLE == slot.getParams().getAdModel()){
            adSize = new AdSize(320, 150);

        }else if(WiFiADModel.AD_MODEL_BANNER==slot.getParams().getAdModel()){
            adSize = new AdSize(320, 80);
        }else if(WiFiADModel.AD_MODEL_LARGE==slot.getParams().getAdModel()){
            adSize = new AdSize(360, 450);
        } else{
            adSize = new AdSize(320, 300);
        }
        adView.setAdUnitId(slot.getAdUnitId());
        adView.setAdSize(adSize);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Clearing first leaves the new ad as the container's only child, replacing any
                // earlier one.
                slot.getParams().getContainer().removeAllViews();
                slot.getParams().getContainer().addView(adView);
                adView.startAnimation(AnimationUtils.loadAnimation(slot.getParams().getContext(),
                        android.R.anim.fade_in));
                if (slot.getListener() != null) { // 当广告获取成功时调用
                    slot.getListener().onLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // errorCode is not forwarded; the slot listener only learns that loading failed.
                if (slot.getListener() != null) { // 当广告获取失败时调用
                    slot.getListener().onFailed();
                }
            }
        });
        adView.loadAd(adRequest);
    }

}
