package app.ads

import app.adcallback.InterstitialAdCallback
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Tells the interstitial's callback when the shown ad is dismissed.
 */
class InterstitialContentCallback(
    @JvmField val callback: InterstitialAdCallback
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        callback.onDismiss()
    }
}
