/*
 * Inflates a native-ad layout with a media area into this RelativeLayout and fills it from a
 * NativeAd. The child views are looked up once, during construction. setNativeAd fills the text,
 * media and icon views and registers them on the inner NativeAdView before binding the ad to it,
 * so the asset views are attached when binding happens. getNativeAdView gives callers that inner
 * view.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.quavobex.readerqrfromimage.R

class MediaAdView(
    activity: Activity
) : RelativeLayout(activity, null, 0) {

    /**
     * View.inflate with this as root adds the layout as children and returns this. The lookups
     * below run after this initializer and find the inflated views.
     */
    @JvmField
    val nativeAdView = View.inflate(activity, R.layout.lyt_admob_media, this)
        .findViewById<NativeAdView>(R.id.nativeMediaView)
    @JvmField
    val mediaView = findViewById<MediaView>(R.id.mediaView)
    @JvmField
    val headlineView = findViewById<TextView>(R.id.adHeadLine)
    @JvmField
    val bodyView = findViewById<TextView>(R.id.adBody)
    @JvmField
    val iconView = findViewById<ImageView>(R.id.adImage)

    fun getNativeAdView(): NativeAdView = nativeAdView

    fun setNativeAd(nativeAd: NativeAd) {
        // A null mediaContent leaves the media view unset, but it is still registered further
        // down.
        nativeAd.mediaContent?.run {
            mediaView.setMediaContent(this)
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        }
        headlineView.setText(nativeAd.headline)

        bodyView.setText(nativeAd.body)

        // The icon comes from the ad's icon, or else from its first image. In the placeholder case
        // the image view is filled but not registered as the ad's icon view.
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
        nativeAdView.run {
            headlineView = this@MediaAdView.headlineView
            bodyView = this@MediaAdView.bodyView
            mediaView = this@MediaAdView.mediaView
            setNativeAd(nativeAd)
        }
    }
}
