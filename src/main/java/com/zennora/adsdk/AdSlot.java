/*
 * Immutable holder that carries one ad request to a loader. The outer object names the ad unit and
 * the listener, while Params holds the context, the container the ad is shown in, and a layout
 * model. All fields are final and set once in the constructors, so a slot cannot be retargeted and
 * a new load needs a new slot.
 */
package com.zennora.adsdk;

import android.content.Context;
import android.view.ViewGroup;

import com.zennora.adsdk.listener.AdSlotListener;

/**
 * One place for an ad: where it shows, which ad unit fills it, and who hears how it went.
 */
public class AdSlot {

    private final Params params;
    private final String adUnitId;
    private final AdSlotListener listener;

    public AdSlot(Params params, String adUnitId, AdSlotListener listener) {
        this.params = params;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public Params getParams() {
        return params;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdSlotListener getListener() {
        return listener;
    }

    public static class Params {

        private final Context context;
        private final ViewGroup container;
        private final int adModel;

        public Params(Context context, ViewGroup container, int adModel) {
            this.context = context;
            this.container = container;
            this.adModel = adModel;
        }

        public Context getContext() {
            return context;
        }

        public ViewGroup getContainer() {
            return container;
        }

        /**
         * Expected to be one of the WiFiADModel constants; nothing here checks the range.
         */
        public int getAdModel() {
            return adModel;
        }
    }
}
