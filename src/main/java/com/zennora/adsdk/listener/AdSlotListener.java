/*
 * Callback base that a screen extends to hear how its ad load ended. Every subclass must implement
 * all three methods, even one it ignores.
 */
package com.zennora.adsdk.listener;

/**
 * What a screen hears of its ad: onLoaded() when it loaded, onFailed() when it failed. An AdSlot's
 * loader calls them.
 */
public abstract class AdSlotListener {

    public abstract void onLoaded();

    public abstract void onFailed();

    public abstract void c();
}
