/*
 * Stand-in for the StartApp ad SDK, which is not served: it shows no ad and only lets the callers
 * run.
 */
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
    }

    public static void onBackPressed(Activity activity) {
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
    }
}
