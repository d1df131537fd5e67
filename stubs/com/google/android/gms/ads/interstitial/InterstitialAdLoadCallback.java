/*
 * Stand-in for AdMob's InterstitialAdLoadCallback (play-services-ads, not served here): told of
 * the loaded ad or of the failure.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
