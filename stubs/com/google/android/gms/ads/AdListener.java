/*
 * Plain stand-in for the ads SDK's AdListener (the SDK is served by no registry reachable here):
 * empty callbacks.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
