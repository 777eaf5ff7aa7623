/*
 * Stand-in for the ad SDK's ad request (not served by any registry here): it carries nothing,
 * since the stand-in InterstitialAd loads no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * The device ID is dropped here, while the SDK's builder records it so that device gets
         * test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
