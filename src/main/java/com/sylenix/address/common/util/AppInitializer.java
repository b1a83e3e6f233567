/*
 * Start-up hook that must run before PrefsStore is used. It fills PrefsStore's static preferences
 * field with the application's private "my_ip_prefs" file.
 */
package com.sylenix.address.common.util;

import android.app.Application;
import android.content.Context;

/**
 * Start-up set-up run once from MyIPApplication: opens the shared preferences PrefsStore reads.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        PrefsStore.preferences = application.getSharedPreferences("my_ip_prefs", Context.MODE_PRIVATE);
    }
}
