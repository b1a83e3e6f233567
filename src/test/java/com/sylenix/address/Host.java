/*
 * Keeps one IP lookup server per JVM in a static field and publishes its address through a system
 * property. await drives the main looper by hand, so queued app work runs while a test waits.
 */
package com.sylenix.address;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sylenix.address.common.network.retrofit.RetrofitHelper;

import java.net.URI;
import java.util.concurrent.Callable;

import iplookup.IpLookupServer;

/**
 * What the host does for the app under Robolectric: runs the IP lookup stand-in on a loopback port
 * that RetrofitHelper's setting names, and lets the main looper run until a condition holds.
 */
public class Host {

    private static IpLookupServer lookupServer;

    /** Starts the lookup stand-in, on the port the setting already names if it names one. */
    public static synchronized void startLookupServer() throws Exception {
        if (lookupServer == null) {
            String url = System.getProperty(RetrofitHelper.BASE_URL_PROPERTY);
            // Reusing the port of an earlier URL lets a restart after stopLookupServer answer at
            // the address the app already holds. URI.getPort gives -1 when the URL names no port.
            lookupServer = new IpLookupServer(url == null ? 0 : URI.create(url).getPort());
            System.setProperty(RetrofitHelper.BASE_URL_PROPERTY, lookupServer.getBaseUrl());
        }
    }

    /**
     * Must follow startLookupServer, since it stops the server held in the field.
     */
    public static synchronized void stopLookupServer() {
        lookupServer.stop();
        lookupServer = null;
    }

    /** Runs the main looper until the call returns a value other than null or false. */
    public static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            // Any non-null value other than Boolean.FALSE ends the wait, so a condition can return
            // the very thing it waited for.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
