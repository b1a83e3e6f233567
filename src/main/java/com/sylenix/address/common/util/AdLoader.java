/*
 * Single shared entry point for showing banner ads. Each loadAd call builds a fresh
 * GoogleBannerAdLoader and binds it to a new AdSlot made from the container, ad unit, layout model
 * and listener. Only then does it start the load, so the loader always has its slot before it
 * loads.
 */
package com.sylenix.address.common.util;

import android.content.Context;
import android.view.ViewGroup;

import com.zennora.adsdk.AdSlot;
import com.zennora.adsdk.google.GoogleBannerAdLoader;
import com.zennora.adsdk.listener.AdSlotListener;

/**
 * The app's entry to its ads: each load builds a slot and hands it to the Google banner loader.
 */
public class AdLoader {

    private static final AdLoader INSTANCE = new AdLoader();

    private Context context;

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadAd(Context context, ViewGroup container, String adUnitId, int adModel, boolean preload,
                       AdSlotListener listener) {
        // A new loader is made for every call, so loads into different containers share no state.
        com.zennora.adsdk.google.loader.AdLoader loader = new GoogleBannerAdLoader();
        loader.bindSlot(new AdSlot(new AdSlot.Params(context, container, adModel), adUnitId, listener));
        loader.loadAd();
    }
}
