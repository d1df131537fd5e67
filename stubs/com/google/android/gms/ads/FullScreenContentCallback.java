/*
 * Stand-in for AdMob's FullScreenContentCallback (play-services-ads, not served here): events of
 * a shown full-screen ad, each doing nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
