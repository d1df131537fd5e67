package com.quavobex.readerqrfromimage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Starts the app as Android would and shows what it draws: the application and the launcher
 * activity from the manifest, the camera permission granted, then a PNG screenshot and the texts
 * shown. System properties: camera.picture (the stand-in camera's scene), gallery.picture (taps
 * the gallery button and returns that file as the pick), open.history (then taps the history
 * button), screenshot (default target/screenshot.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("application: ${app.javaClass.name}, launcher: ${launch.component!!.className}")
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()

        val gallery = System.getProperty("gallery.picture").orEmpty()
        if (gallery.isNotEmpty()) {
            activity.findViewById<View>(R.id.widgetLayout).performClick()
            val pick = shadowOf(activity).nextStartedActivityForResult!!
            println("asked for: ${pick.intent.action} ${pick.intent.type}; returning $gallery")
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(gallery))))
        }
        if (gallery.isNotEmpty() || !System.getProperty("camera.picture").isNullOrEmpty()) {
            val shown = idleUntil(5000) {
                (activity as FragmentActivity).supportFragmentManager.fragments
                    .any { it is DialogFragment && it.dialog?.isShowing == true }
            }
            println("sheet shown: $shown")
        }
        if (!System.getProperty("open.history").isNullOrEmpty()) {
            // The history button, and the screen it asks for started as Android would.
            activity.findViewById<View>(R.id.imgHistory).performClick()
            val next = shadowOf(activity).nextStartedActivity
            println("started: ${next.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
        }
        // Lets the screen settle: pages load their records, fades end.
        idleUntil(500) { false }

        val file = File(System.getProperty("screenshot").orEmpty().ifEmpty { "target/screenshot.png" })
        screenshot(file)
        println("screenshot: ${file.absolutePath}")
        for (window in windows()) {
            println("window: ${(window.layoutParams as WindowManager.LayoutParams).title}")
            texts(window).forEach { println("  text: $it") }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("last toast: $it") }
    }
}
