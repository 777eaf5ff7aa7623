/*
 * Stand-in for the ad SDK's listener (not served by any registry here). The stand-in
 * InterstitialAd shows no ad, so onAdClosed() is never called.
 */
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdLoaded, onAdFailedToLoad and other callbacks.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
