/*
 * Int codes for the ad layouts, from 0 for a banner up to 3 for the largest.
 */
package com.zennora.adsdk.consts;

/**
 * The ad layouts a slot can ask for; GoogleBannerAdLoader picks the ad size from them.
 */
public class WiFiADModel {
    public static final int AD_MODEL_BANNER = 0;
    public static final int AD_MODEL_MIDDLE = 1;
    public static final int AD_MODEL_LIGHT_MIDDLE = 2;
    public static final int AD_MODEL_LARGE = 3;
}
