/*
 * Passes an AdMob native ad's load error straight to the given listener; every other AdListener
 * event keeps the base class behaviour.
 */
package app.ads

import app.adcallback.NativeAdCallback
import app.ads4.NativeAdFallbackListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NormalNativeAdLoadFailListener(listener: NativeAdFallbackListener) : AdListener() {
    /**
     * Typed as the callback interface, so this class reaches only its methods.
     */
    @JvmField
    val listener: NativeAdCallback = listener

    override fun onAdFailedToLoad(error: LoadAdError) {
        listener.onLoadFailed(error)
    }
}
