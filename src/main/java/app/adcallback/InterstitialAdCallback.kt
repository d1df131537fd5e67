package app.adcallback

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Told whether an AdMob interstitial loaded, and when the shown one is dismissed.
 */
interface InterstitialAdCallback {
    fun onLoaded(ad: InterstitialAd)

    fun onLoadFailed(error: LoadAdError)

    fun onDismiss()
}
