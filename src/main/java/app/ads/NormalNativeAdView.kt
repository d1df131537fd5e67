/*
 * A RelativeLayout that inflates the plain native-ad layout, which has no media area, and binds a
 * NativeAd to it. setNativeAd picks an icon, fills the headline and body, then registers those
 * views on the inner NativeAdView before calling its setNativeAd. The ad is bound after its asset
 * views are known.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.quavobex.readerqrfromimage.R

class NormalNativeAdView(
    activity: Activity
) : RelativeLayout(activity, null, 0) {
    /**
     * Inflation attaches the layout to this, so the lookups below read the inflated children. They
     * depend on this initializer running first.
     */
    @JvmField
    val nativeAdView = View.inflate(activity, R.layout.lyt_admob_native_normal, this)
        .findViewById<NativeAdView>(R.id.nativeAdView)
    @JvmField
    val iconView = findViewById<ImageView>(R.id.adImage)
    @JvmField
    val headlineView = findViewById<TextView>(R.id.adHeadLine)
    @JvmField
    val bodyView = findViewById<TextView>(R.id.adBody)

    fun getNativeAdView(): NativeAdView = nativeAdView
    fun setNativeAd(nativeAd: NativeAd) {
        // Icon order: ad icon first, then the first image, then the placeholder drawable. Only the
        // first two cases register iconView with the NativeAdView.
        when {
            nativeAd.icon != null -> {
                iconView.setImageDrawable(nativeAd.icon!!.drawable)
                nativeAdView.iconView = iconView
            }
            nativeAd.images.isNotEmpty() -> {
                iconView.setImageDrawable(nativeAd.images[0].drawable)
                nativeAdView.iconView = iconView
            }
            else -> {
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ads_place_holder))
            }
        }
        headlineView.setText(nativeAd.headline)

        bodyView.setText(nativeAd.body)
        nativeAdView.run {
            headlineView = this@NormalNativeAdView.headlineView
            bodyView = this@NormalNativeAdView.bodyView
            setNativeAd(nativeAd)
        }
    }
}
