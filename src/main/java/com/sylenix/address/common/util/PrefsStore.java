/*
 * Static int storage over SharedPreferences. Reads take a default for missing keys, and writes go
 * through apply, which stores in the background.
 */
package com.sylenix.address.common.util;

import android.content.SharedPreferences;

/**
 * The app's shared preferences, opened by AppInitializer at start-up.
 */
public class PrefsStore {

    /**
     * Null until AppInitializer.init runs, so any call before then throws.
     */
    static SharedPreferences preferences;

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
