/*
 * Sets up process-wide state at startup: stores itself for static access, then passes itself to
 * the AppInitializer and AdLoader singletons.
 */
package com.sylenix.address;

import android.app.Application;

import com.sylenix.address.common.util.AdLoader;
import com.sylenix.address.common.util.AppInitializer;

public class MyIPApplication extends Application {

    private static MyIPApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInitializer.getInstance().init(this);
        AdLoader.getInstance().init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyIPApplication getInstance() {
        return instance;
    }
}
