/*
 * Runs an interstitial's load and reload cycle. A successful load resets the shared retry counter
 * and hands the ad to the caller. A failed load schedules another load after a growing delay. A
 * hide or a display failure starts the next load and reports a dismissal. The counter lives in a
 * Ref.DoubleRef passed in, so whoever built this listener shares it.
 */
package app.ads2

import android.os.Handler
import android.os.Looper
import app.ads4.InterstitialLoadListener.InterstitialShowListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.pow

class MaxInterstitialAdListener(
    private val retryState: Ref.DoubleRef,
    private val listener: InterstitialShowListener,
    private val interstitialAd: MaxInterstitialAd
) : MaxAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        // Resetting the counter makes the next run of failures start again from a 2-second delay.
        retryState.element = 0.0
        listener.onMaxAdLoaded(interstitialAd)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Retry with exponential backoff, capped at 2^6 seconds
        retryState.element += 1
        // For example, failure 1 gives 2^1 = 2 s and failure 3 gives 8 s; from failure 6 on, the
        // delay stays at 64 s.
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryState.element)).toLong())
        // The retry is posted on the main looper, and every failure posts another one.
        Handler(Looper.getMainLooper()).postDelayed({ interstitialAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {
        // Preloads the next ad before telling the caller, so one can be ready for the next show.
        interstitialAd.loadAd()
        listener.onDismiss()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        // Reloads, then tells the caller as for a dismissal, so its flow goes on.
        interstitialAd.loadAd()
        listener.onDismiss()
    }

    override fun onAdClicked(ad: MaxAd) {}
}
