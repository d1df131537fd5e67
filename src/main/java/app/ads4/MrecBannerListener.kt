/*
 * Replaces a failed native ad with a 300 by 250 dp AppLovin MAX MREC view centered in the given
 * container, when ads are enabled. A loaded native ad view is added to the manager's extra list
 * instead, which destroyNativeAds later destroys and clears.
 */
package app.ads4

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import app.adcallback.NativeAdCallback

class MrecBannerListener(private val manager: AdsManager, val container: ViewGroup) : NativeAdCallback {
    private val adsId = "YOUR_MAX_AD_UNIT_ID"

    override fun onLoadFailed(error: LoadAdError) {
        if (AdsManager.adsEnabled) {
            val activity = manager.activity
            // The size set here is replaced by the params passed to addView below, which also
            // center the view; both convert 300x250 dp to pixels for the screen density.
            val adView = MaxAdView(adsId, MaxAdFormat.MREC, activity).apply {
                layoutParams = FrameLayout.LayoutParams(
                    AppLovinSdkUtils.dpToPx(activity, 300),
                    AppLovinSdkUtils.dpToPx(activity, 250)
                )
                setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent))
            }
            val layoutParams = FrameLayout.LayoutParams(
                AppLovinSdkUtils.dpToPx(activity, 300),
                AppLovinSdkUtils.dpToPx(activity, 250),
                android.view.Gravity.CENTER
            )
            // Clearing first stops repeated failures from stacking several ad views in the
            // container; an earlier MREC is destroyed as it goes.
            (0 until container.childCount).map(container::getChildAt)
                .filterIsInstance<MaxAdView>().forEach { it.destroy() }
            container.removeAllViews()
            container.addView(adView, layoutParams)
            // Loading starts only after the view is attached to the container.
            adView.loadAd()
        }
    }

    override fun onLoaded(nativeAdView: NativeAdView) {
        manager.extraNativeAdViews.add(nativeAdView)
    }
}
