/*
 * Stand-in for AppLovin MAX's MaxInterstitialAd (com.applovin:applovin-sdk, not served here):
 * every load answers "no fill" on the main looper, so the ad is never ready and never shown.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxError error = new MaxError(204, "No fill"); // MAX's no-fill code
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, error);
            }
        }, MaxAdView.REQUEST_MILLIS);
    }

    /**
     * With no ad ready, as here always, nothing is shown.
     */
    public void showAd() {
    }
}
