package app.adcallback

import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * Told when a MAX interstitial has loaded, and when the shown one is dismissed.
 */
interface MaxInterstitialAdCallback {
    fun onMaxAdLoaded(interstitialAd: MaxInterstitialAd)

    fun onDismiss()
}
