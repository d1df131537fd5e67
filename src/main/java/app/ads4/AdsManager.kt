/*
 * Keeps one activity's ad state: an interstitial from Google or AppLovin MAX, a dismiss listener,
 * and native ad views to destroy later, plus process-wide flags set when the SDK finishes
 * initializing. loadInterstitial starts a Google request whose callback stores the ad or falls
 * back to a MAX load, and showInterstitial then shows whichever ad was stored.
 */
package app.ads4

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.ads.InterstitialLoadCallback
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdView

class AdsManager(val activity: Activity) {
    /**
     * Shared by every manager instance; AdsInitListener sets the first two, and the fallback
     * listeners check adsEnabled before loading.
     */
    companion object {
        var adsInitialized = false
        var adsEnabled = false
        var isBannerEnabled = true
    }

    var interstitialAd: InterstitialAd? = null
    var maxInterstitialAd: MaxInterstitialAd? = null
    var dismissListener: AdDismissListener? = null
    val nativeAdViews = ArrayList<NativeAdView>()
    val extraNativeAdViews = ArrayList<NativeAdView>()

    fun loadInterstitial() {
        if (!isNetworkAvailable()) return
        // Both slots are cleared before a new request so a stale ad can't be shown while it is
        // pending; with no network the old ad is kept.
        interstitialAd = null
        maxInterstitialAd = null
        if (adsInitialized) {
            val nextListener = InterstitialLoadListener(this)
            InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build(), InterstitialLoadCallback(nextListener))
        }
    }

    /**
     * Destroys the views in both lists and empties them, so a second call finds nothing to destroy.
     */
    fun destroyNativeAds() {
        nativeAdViews.forEach { it.destroy() }
        extraNativeAdViews.forEach { it.destroy() }
        nativeAdViews.clear()
        extraNativeAdViews.clear()
    }

    /**
     * Ads are requested only with a network and after SDK initialization.
     */
    fun canShowAds(): Boolean = isNetworkAvailable() && adsInitialized

    /**
     * Only Wi-Fi, cellular or Ethernet transports count; API 23 and later read network
     * capabilities, older versions the deprecated network type.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork ?: return false
            val caps = cm.getNetworkCapabilities(network) ?: return false
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            val info = cm.activeNetworkInfo
            @Suppress("DEPRECATION")
            info != null && (
                    info.type == ConnectivityManager.TYPE_WIFI ||
                            info.type == ConnectivityManager.TYPE_MOBILE ||
                            info.type == ConnectivityManager.TYPE_ETHERNET
                    )
        }
    }

    fun showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd?.show(activity)
        }
        else if (maxInterstitialAd != null) {
            maxInterstitialAd?.showAd()
        } else {
            // With no ad loaded, the dismiss listener fires at once, so callers carry on as if an
            // ad had just closed.
            dismissListener?.let { it.onDismiss() }
        }
    }
}
