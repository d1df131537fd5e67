/*
 * Creates a MAX banner for the given ad unit, attaches a listener that is handed a load callback,
 * and starts the load. The view is sized and placed into the container only inside that callback.
 */
package app.ads2

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils

fun Activity.loadAdaptiveBanner(adId: String, viewGroup: ViewGroup) {
    val maxAdaptiveBannerAdView = MaxAdView(adId, this)

    // Ignores its argument and works on the captured view. The height is the adaptive banner
    // height in dp, converted to pixels. The container is emptied first so that it holds only this
    // banner.
    val onBannerLoaded: (MaxAdView) -> Unit = { _ ->
        maxAdaptiveBannerAdView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).height)
        )
        maxAdaptiveBannerAdView.setExtraParameter("adaptive_banner", "true")
        maxAdaptiveBannerAdView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        viewGroup.removeAllViews()
        viewGroup.addView(maxAdaptiveBannerAdView)
    }
    maxAdaptiveBannerAdView.apply {
        setListener(MaxBannerAdListener(this, onBannerLoaded))
        loadAd()
    }
}
