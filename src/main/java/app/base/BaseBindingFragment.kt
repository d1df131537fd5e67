/*
 * Base fragment that inflates a data-binding layout and then, in onViewCreated, creates an
 * AdsManager, runs the subclass hooks setupViews and setupListeners in that order, and may load a
 * native ad into the container the subclass returns. Subclasses supply the layout, the ad
 * container and onBindingReady, which bindIfNeeded runs at most once per view creation. The other
 * methods carry out DataItemModel actions: dialing, emailing, sharing text or a rendered view as a
 * PNG, copying to the clipboard and showing text in a dialog. Every activity launch goes through
 * the companion helpers, which skip a null intent.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import model.DataItemModel
import app.ads.MediaNativeAdLoadFailListener
import app.ads.MediaAdView
import app.ads.MediaNativeAdLoadedListener
import app.ads4.AdsManager
import app.ads4.MrecBannerListener
import app.data.EmailEntity
import app.databinding.ImageLabelBinding
import adapter.copyToClipboard as copyToClipboardWithToast
import app.util.showTextDialog
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.safedk.android.utils.Logger
import com.quavobex.readerqrfromimage.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment(), DataItemModel {
    /**
     * Assigned in onCreateView, so any read before the view is inflated throws because the
     * property is lateinit.
     */
    lateinit var binding: T
    lateinit var adsManager: AdsManager
    /**
     * True while onBindingReady has not yet run for the current view. bindIfNeeded clears it and
     * onViewCreated sets it again.
     */
    private var pendingBinding = true

    abstract fun setupViews()

    abstract fun setupListeners()

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Final so every subclass inflates through getLayoutId. The root is not attached to the
     * container (false), because the fragment manager adds the returned view itself.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<T>(inflater, getLayoutId(), container, false)
        // With a lifecycle owner set, LiveData used in the layout's binding expressions is
        // observed and pushes updates to the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the subclass hooks run, so setupViews and setupListeners may already use
        // adsManager.
        adsManager = AdsManager(requireActivity())
        // Reset so that a recreated view, for example one restored from the back stack, gets
        // onBindingReady once more through bindIfNeeded.
        pendingBinding = true

        setupViews()

        setupListeners()

        // A null container skips ads entirely. Loading also needs a network and
        // AdsManager.adsInitialized, and if either check fails the container is left as it is.
        val adContainer = getAdContainer()
        if (adContainer != null) {
            if (adsManager.isNetworkAvailable() && AdsManager.adsInitialized) {
                val listener = MrecBannerListener(adsManager, adContainer)
                val activity = adsManager.activity
                val adView = MediaAdView(activity)
                // Load failures go through MediaNativeAdLoadFailListener and the loaded ad into
                // adContainer, both reporting to the same MrecBannerListener.
                val adLoader = AdLoader.Builder(
                    activity,
                    "ca-app-pub-0000000000000000/0000000000"
                ).withAdListener(MediaNativeAdLoadFailListener(listener))
                    .forNativeAd(MediaNativeAdLoadedListener(adContainer, adView, listener))
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * Subclasses without an ad slot return null here.
     */
    abstract fun getAdContainer(): ViewGroup?

    /**
     * False until onViewCreated has assigned adsManager, as for a fragment destroyed before its view
     * was made.
     */
    val hasAdsManager: Boolean
        get() = ::adsManager.isInitialized

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because onDestroy can run for a fragment whose view was never created, and
        // reading the uninitialized lateinit would throw.
        if (hasAdsManager) adsManager.destroyNativeAds()
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. Any
     * exception, such as no app handling the intent, is swallowed.
     */
    fun dialPhone(phoneNumber: String) {
        try {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse("tel:$phoneNumber"))
            startActivityFromFragment(this, intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a mailto: SENDTO intent carrying the entity's address, subject and body as extras.
     * Failures to launch are ignored like in dialPhone.
     */
    fun sendEmail(email: EmailEntity) {
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.type = "text/plain"
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(email.address))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, email.subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, email.body)
            startActivityFromFragment(this, emailIntent)
        } catch (e: Exception) {
        }
    }

    /**
     * Runs from bindIfNeeded after pending bindings are flushed, so the views already show their
     * bound values when it is called.
     */
    abstract fun onBindingReady()

    fun bindIfNeeded() {
        // Both the flag and the AUTO_COPY_KEY preference (default true) must allow it. When the
        // preference is off nothing runs and the flag stays set, so a later call can still fire
        // once the preference is on.
        if (pendingBinding && AppPreferences.getBoolean("AUTO_COPY_KEY", true)) {
            // Applies bound data to the views immediately instead of waiting for the next frame.
            binding.executePendingBindings()
            onBindingReady()
            pendingBinding = false
        }
    }

    /**
     * Every copy path in this class ends here, delegating to the adapter package's copyToClipboard
     * extension on this fragment.
     */
    fun copyText(text: String) {
        copyToClipboardWithToast(text)
    }

    final override fun copyToClipboard(text: String) {
        copyText(text)
    }

    /**
     * Toggles the lytTextAction child of the clicked view: GONE becomes VISIBLE, and anything else
     * (including INVISIBLE) becomes GONE. A null view, or one without that child, is ignored.
     */
    final override fun onClick(view: View?) {
        if (view != null) {
            val lytTextAction = view.findViewById<ConstraintLayout?>(R.id.lytTextAction)
            lytTextAction?.let { lytTextAction.setVisibility(if (lytTextAction.visibility == View.GONE) View.VISIBLE else View.GONE) }
        }
    }

    /**
     * Concatenates formatLabeledText(mTitle, mSubtitleRes) for each entry in argument order, so
     * entries with empty titles add nothing. For example, a title "123" whose key resolves to
     * "Phone" contributes "Phone: 123\n".
     */
    fun formatEntries(vararg entries: ImageLabelBinding): String {
        var result = ""
        for (entry in entries) {
            result = result + formatLabeledText(entry.mTitle, entry.mSubtitleRes)
        }
        return result
    }

    /**
     * Null or empty text gives ""; a key resolving to "Name" with text "abc" gives "Name: abc\n",
     * and a null key gives "abc\n".
     */
    fun formatLabeledText(text: String?, @StringRes key: Int?): String {
        if (text != null && text.isNotEmpty()) {
            if (key == null) {
                return text + "\n"
            }

            return getString(key) + ": " + text + "\n"
        } else {
            return ""
        }
    }

    /**
     * The text is prefixed as "label: text" unless stringId is NO_STRING_ID or the label resolves
     * empty. A label "URL" with text "x.com" shares "URL: x.com" through a chooser with no title.
     */
    final override fun shareTextWithPrefix(stringId: Int, text: String) {
        var label: String
        if (stringId != NO_STRING_ID) {
            label = getString(stringId)
        } else {
            label = ""
        }

        var finalText = text
        if (!label.isEmpty()) {
            finalText = "$label: $text"
        }

        try {
            val shareIntent = Intent()
            shareIntent.setAction("android.intent.action.SEND")
            shareIntent.putExtra("android.intent.extra.TEXT", finalText)
            shareIntent.setType("text/plain")
            startActivityFromFragment(this, Intent.createChooser(shareIntent, null))
        } catch (e: Exception) {
        }
    }

    /**
     * Draws the view with id resId onto a white ARGB_8888 bitmap of its measured size, writes it
     * as cache/images/share_image.png, overwriting the file on each call, and shares it by content
     * URI. Nothing is shared if there is no fragment view or no such child. The same holds if
     * createBitmap throws, for example on a zero measured width or height.
     */
    fun shareViewAsImage(@IdRes resId: Int) {
        var bitmap: Bitmap? = null
        val view = getView()
        var imageView: View? = null
        if (view != null) {
            imageView = view.findViewById<View?>(resId)
        }

        if (imageView != null) {
            try {
                bitmap = Bitmap.createBitmap(
                    imageView.measuredWidth,
                    imageView.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                canvas.drawColor(ContextCompat.getColor(imageView.getContext(), R.color.white))
                imageView.draw(canvas)
            } catch (e: Exception) {
            }
        }

        if (bitmap != null) {
            val ctx = requireContext()
            val shareTitle = getString(R.string.text_share)
            val cacheDir = File(ctx.getCacheDir(), "images")
            cacheDir.mkdirs()
            val imageFile = File(cacheDir, "share_image.png")

            // A failed write shares nothing, and the stream is closed either way.
            try {
                FileOutputStream(imageFile).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }

            // The authority must match a FileProvider declared as the package name plus
            // ".provider" whose paths cover cache/images. Otherwise getUriForFile throws.
            val contentUri = FileProvider.getUriForFile(
                ctx,
                ctx.getApplicationContext().getPackageName() + ".provider",
                imageFile
            )
            val shareIntent = Intent("android.intent.action.SEND")
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The read grant lets the receiving app open the content URI without having storage
            // access of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra("android.intent.extra.STREAM", contentUri)
            shareIntent.setType("image/png")
            startActivityFromContext(
                ctx,
                Intent.createChooser(shareIntent, shareTitle)
            )
        }
    }

    /**
     * Same labeling rule as shareTextWithPrefix, but the result is copied instead of shared.
     */
    final override fun copyTextWithPrefix(stringId: Int, text: String) {
        var label: String
        if (stringId != NO_STRING_ID) {
            label = getString(stringId)
        } else {
            label = ""
        }

        var finalText = text
        if (!label.isEmpty()) {
            finalText = "$label: $text"
        }

        copyText(finalText)
    }

    /**
     * The dialog is shown with an empty title.
     */
    final override fun showText(text: String) {
        showTextDialog(this, "", text)
    }

    companion object {
        /**
         * Value meaning "no label" for shareTextWithPrefix and copyTextWithPrefix.
         */
        const val NO_STRING_ID: Int = 0

        /**
         * Logs the call first, then starts the intent from the given context. A null intent is
         * only logged.
         */
        fun startActivityFromContext(
            context: Context, intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Same as startActivityFromContext, but the activity is launched through the fragment.
         */
        fun startActivityFromFragment(
            fragment: Fragment, intent: Intent?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
            } else {
                fragment.startActivity(intent)
            }
        }
    }
}
