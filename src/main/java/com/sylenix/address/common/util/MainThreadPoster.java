/*
 * Queues a runnable on the main looper through a fresh Handler. It never runs inline, even when
 * called on the main thread.
 */
package com.sylenix.address.common.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread from any thread.
 */
public class MainThreadPoster {

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
