/*
 * Passes interstitial load results to a listener. When an ad loads, an InterstitialContentCallback
 * built on the same listener is attached to it before the ad is handed over.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.adcallback.InterstitialAdCallback
import app.ads4.InterstitialLoadListener

class InterstitialLoadCallback(
    callback: InterstitialLoadListener
) : InterstitialAdLoadCallback() {
    @JvmField
    val callback: InterstitialAdCallback = callback

    override fun onAdLoaded(ad: InterstitialAd) {
        // This is set before onLoaded so the content callback is already in place if the receiver
        // shows the ad at once.
        ad.fullScreenContentCallback = InterstitialContentCallback(callback)

        callback.onLoaded(ad)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        callback.onLoadFailed(adError)
    }
}
