/*
 * Stand-in for the StartApp ad SDK's interstitial settings, which are not served: it keeps nothing.
 */
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {

    public AutoInterstitialPreferences setSecondsBetweenAds(int seconds) {
        return this;
    }
}
