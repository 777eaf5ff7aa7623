/*
 * Stand-in for the ad SDK's interstitial (not served by any registry here). No ad service is
 * reached and no ad ever loads: isLoaded() is always false, so every button opens its speech
 * prompt at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * The listener is dropped here, unlike the SDK, which calls it as the ad loads, opens and
     * closes.
     */
    public void setAdListener(AdListener listener) {
    }
}
