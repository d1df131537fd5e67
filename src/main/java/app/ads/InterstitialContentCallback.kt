package app.ads

import app.adcallback.InterstitialAdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Tells the interstitial's callback when the shown ad is dismissed or fails to show.
 */
class InterstitialContentCallback(
    @JvmField val callback: InterstitialAdCallback
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        callback.onDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        callback.onDismiss()
    }
}
