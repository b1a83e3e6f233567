package com.zennora.adsdk.b;

/**
 * What a screen hears of its ad: a() when it loaded, b() when it failed. An AdSlot's loader calls
 * onLoaded and onFailed.
 */
public abstract class a {

    public abstract void a();

    public abstract void b();

    public abstract void c();

    public void onLoaded() {
        a();
    }

    public void onFailed() {
        b();
    }
}
