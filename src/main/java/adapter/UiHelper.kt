/*
 * Top-level helpers for fragments, activities and views, compiled into one JVM class named
 * UiHelper. Fragment extensions copy text to the clipboard and start view intents for web links
 * and map locations; intent failures are swallowed, so a link that cannot be opened does nothing.
 * Two data binding adapters show or hide views from a resource id or a string. The remaining
 * helpers round numbers, format barcode calendar values and fade views in or out. The only shared
 * state is the ToastState.shown flag, read and set by the clipboard copy.
 */
@file:JvmName("UiHelper")

package adapter

import android.animation.Animator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import com.quavobex.readerqrfromimage.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern
import app.util.ToastState
import com.google.mlkit.vision.barcode.common.Barcode
import app.base.ToastResetTask
import text.padTwoDigits

fun Fragment.copyToClipboard(text: String) {
    // The clip label is empty; only the text matters to paste targets.
    val clipboard = requireContext()
        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val data = ClipData.newPlainText("", text)
    clipboard.setPrimaryClip(data)

    val context = this.context!!
    val toast = Toast.makeText(
        context,
        context.getString(R.string.msg_copy_clipboard), Toast.LENGTH_SHORT
    )

    // Only one copy toast at a time; the flag is reset after a second
    if (!ToastState.shown) {
        // The flag is set before show so that repeated copies within the window skip the toast.
        ToastState.shown = true
        toast.show()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(ToastResetTask(), 1000)
    }
}

fun Fragment.openUrl(url: String, query: String?) {
    // Any exception, such as no activity able to handle the intent, is swallowed, so failure is
    // silent to the caller.
    try {
        // A non-null query replaces url with a search link, for example query "a b" gives
        // ...?q=a%20b.
        val target = query?.let { "https://www.google.com/search?q=${Uri.encode(it)}" } ?: url
        // Targets that URLUtil rejects still pass if they match a scheme followed by "://"
        // pattern; anything else returns without opening.
        if (!URLUtil.isValidUrl(target)) {
            val pattern =
                Pattern.compile("^[a-zA-Z0-9]{1,100}[^(/|\\\\)]:(/{2})[^(/|\\\\)]\\S*\$")
            if (!pattern.matcher(target).matches()) {
                return
            }
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(target))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The Facebook check runs on url, not target, so a search query never triggers the app
        // redirect.
        val facebookPattern = Pattern.compile("^https://.*facebook.*\$")
        val facebookMatcher = facebookPattern.matcher(url)
        // Facebook links open in the Facebook app when it is installed and enabled
        if (facebookMatcher.find()) {
            // Stays null when the package is missing (NameNotFoundException) or disabled, which
            // falls through to the plain intent below.
            var fbUri: Uri? = null
            try {
                requireActivity().packageManager
                    .getApplicationInfo("com.facebook.katana", 0).apply {
                        if (enabled) {
                            fbUri = Uri.parse("fb://facewebmodal/f?href=$url")
                        }
                    }
            } catch (ignored: PackageManager.NameNotFoundException) { }
            if (fbUri != null) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        fbUri
                    )
                )
                return
            }
        }
        // This intent carries FLAG_ACTIVITY_NEW_TASK; the Facebook intent above does not.
        startActivity(intent)
    } catch (ignored: Exception) { }
}

fun Fragment.openMap(address: String, latitude: Double, longitude: Double) {
    try {
        val intentUri =
            "geo:$latitude,$longitude?q=${Uri.encode(address)}"
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(intentUri)).apply {
                // Pinning the Maps package means the intent fails, and is silently ignored, when
                // that app is absent.
                setPackage("com.google.android.apps.maps")
            }
        startActivity(intent)
    } catch (ignored: Exception) { }
}

fun Activity.hideSystemBars() {
    // API 30 and above use the insets controller; older versions fall back to the deprecated
    // system UI flags.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.setDecorFitsSystemWindows(false)
        val controller = window.insetsController
        if (controller != null) {
            val flags = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            controller.hide(flags)
            // Hidden bars reappear temporarily when the user swipes from a screen edge.
            controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    } else {
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

@BindingAdapter("src")
fun setImageSrc(imageView: ImageView, icon: Int) {
    // 0 means no resource and hides the view; a non-zero icon shows it again.
    if (icon != 0) {
        imageView.setImageResource(icon)
        imageView.visibility = View.VISIBLE
    } else {
        imageView.visibility = View.GONE
    }
}

fun Double.roundToOneDecimal(): Double {
    // BigDecimal(this) keeps the exact binary value, so 0.15, stored slightly below, gives 0.1,
    // while the exact 2.25 ties and rounds to the even 2.2.
    return BigDecimal(this).setScale(1, RoundingMode.HALF_EVEN).toDouble()
}

@BindingAdapter("visibility")
fun setVisibilityFromText(view: ViewGroup, data: String?) {
    // Null, empty or whitespace-only text hides the group; " x " shows it.
    view.visibility =
        if (data?.trim()?.isNotEmpty() != true) {
            View.GONE
        } else {
            View.VISIBLE
        }
}

fun formatDateTime(dateTime: Barcode.CalendarDateTime): String {
    return "${dateTime.year}/${dateTime.month.toString().padTwoDigits()}/${dateTime.day.toString()
        .padTwoDigits()} ${dateTime.hours.toString().padTwoDigits()}:${
        dateTime.minutes.toString().padTwoDigits()
    }"
}

fun fadeIn(view: View) {
    // Visibility is set at animation start so the view is drawn while its alpha rises over 100 ms.
    view.animate().alpha(1.0f).setDuration(100).setListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}

fun fadeOut(view: View) {
    view.animate().alpha(0f).setDuration(300).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // INVISIBLE is applied only after the 300 ms fade, and keeps the view's layout space.
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.INVISIBLE
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
}
