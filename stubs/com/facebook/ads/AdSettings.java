// Stand-in for Facebook Audience Network's AdSettings (an ad service, not rebuilt).
package com.facebook.ads;

public class AdSettings {

    /** Marks a test device; no ads are fetched here. */
    public static void addTestDevice(String deviceId) {
    }
}
