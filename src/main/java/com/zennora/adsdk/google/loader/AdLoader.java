/*
 * Contract for an ad loader: bindSlot must be called before loadAd.
 */
package com.zennora.adsdk.google.loader;

import com.zennora.adsdk.AdSlot;

/**
 * Loads the ad of the slot it is bound to.
 */
public interface AdLoader {

    void bindSlot(AdSlot adSlot);

    void loadAd();
}
