package com.quavobex.readerqrfromimage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Writes a 400 x 400 JPEG picture to file: a QR code of text, or a white page when text is null.
 */
fun picture(file: File, text: String?): File {
    val size = 400
    val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
    val pixels = IntArray(size * size) { i ->
        if (matrix != null && matrix[i % size, i / size]) Color.BLACK else Color.WHITE
    }
    val bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    return file
}

/**
 * Runs the main looper, with short sleeps for the camera's and Room's threads, until done holds
 * or timeoutMs passes; tells whether it held.
 */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
    }
}

/** The screen's windows, bottom first: the activity's, then any dialog's. */
fun windows(): List<View> =
    WindowManagerGlobal.getInstance().viewRootNames.map { WindowManagerGlobal.getInstance().getRootView(it) }

/** The texts of the TextViews under root that can be seen on the screen, in layout order. */
fun texts(root: View): List<String> =
    when {
        !root.isShown || !root.getGlobalVisibleRect(Rect()) -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

/**
 * Draws the windows one over the other, each over the dim its flags ask for, into a PNG file.
 */
fun screenshot(file: File) {
    val shown = windows().filter { it.isShown && it.width > 0 && it.height > 0 }
    val bitmap = Bitmap.createBitmap(shown.maxOf { it.width }, shown.maxOf { it.height }, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.BLACK)
    for (window in shown) {
        val params = window.layoutParams as? WindowManager.LayoutParams
        if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
            canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
        }
        val at = IntArray(2).also { window.getLocationOnScreen(it) }
        canvas.save()
        canvas.translate(at[0].toFloat(), at[1].toFloat())
        window.draw(canvas)
        canvas.restore()
    }
    file.absoluteFile.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
