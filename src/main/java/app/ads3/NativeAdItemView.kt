/*
 * Hosts one native ad: the constructor inflates lyt_native_ad into this RelativeLayout, and
 * setNativeAd fills the icon and text views from a NativeAd and registers them with the
 * NativeAdView.
 */
package app.ads3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil

import com.google.android.gms.ads.nativead.NativeAd

import app.databinding.NativeAdItemBinding
import com.quavobex.readerqrfromimage.R

class NativeAdItemView constructor(context: Context?) : RelativeLayout(context, null, 0) {

    /**
     * The layout is attached to this view on inflation, since the last argument is true; a null
     * context makes the cast to LayoutInflater throw.
     */
    private val binding: NativeAdItemBinding = DataBindingUtil.inflate(context?.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.lyt_native_ad, this, true)

    fun setNativeAd(nativeAd: NativeAd) {
        binding.apply {
            val adTitle = root.findViewById<TextView>(R.id.adTitle)
            adIcon.setImageDrawable(nativeAd.icon?.drawable)
            adBody.text = nativeAd.headline
            adTitle.text = nativeAd.body
            // The view roles are assigned before setNativeAd; adBody carries the headline text.
            nativeAdView.headlineView = adBody
            nativeAdView.iconView = adIcon
            nativeAdView.bodyView = adTitle
            nativeAdView.setNativeAd(nativeAd)
            nativeAdView.visibility = View.VISIBLE
        }
    }
}
