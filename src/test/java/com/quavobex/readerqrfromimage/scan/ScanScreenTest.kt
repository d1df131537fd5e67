/*
 * Drives the scan screen, CameraScanActivity, under Robolectric, with JVM system properties
 * choosing what the camera sees (camera.picture) and which lenses exist (camera.lenses). Those
 * properties, ToastState and the preference toggles outlive a test, so restState resets them
 * before and after each one. start grants the camera permission and builds the screen. A scan ends
 * in a ResultDetailFragment tagged ResultFragment, whose texts awaitSheetWith waits for before
 * reading the saved history row; pick returns a file as the gallery result. Lens, zoom and focus
 * are read back by casting the screen's camera to PictureCamera.
 */
package com.quavobex.readerqrfromimage.scan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.PictureCamera
import androidx.camera.core.TorchState
import androidx.lifecycle.Observer
import app.ads.InterstitialContentCallback
import app.ads2.MaxInterstitialAdListener
import app.ads4.AdDismissListener
import app.ads4.InterstitialLoadListener
import app.base.AppPreferences
import app.data.HistoryEntity
import app.history.dialog.ResultDetailFragment
import app.util.ToastState
import com.quavobex.readerqrfromimage.MyApplication
import com.quavobex.readerqrfromimage.R
import com.quavobex.readerqrfromimage.database.AppDatabase
import com.quavobex.readerqrfromimage.idleUntil
import com.quavobex.readerqrfromimage.picture
import com.quavobex.readerqrfromimage.texts
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.jvm.internal.Ref

/** The scan screen as the launcher starts it: permission, camera and gallery scans, toggles, back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ScanScreenTest {
    /**
     * Each test's pictures go to a fresh folder deleted after it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Puts back what a new process starts with: no picture, no toast pending, default toggles. */
    private fun restState() {
        System.clearProperty("camera.picture")
        System.clearProperty("camera.lenses")
        ToastState.shown = false
        // Vibration, sound and auto-copy start on and manual shot off; togglesAreKeptInPreferences
        // relies on this, as one click each must give false, false, false, true.
        mapOf("VIBRATION_KEY" to true, "SOUND_KEY" to true, "AUTO_COPY_KEY" to true, "MANUAL_SHOT_KEY" to false)
            .forEach(AppPreferences::putBoolean)
    }

    @Before
    fun setUp() {
        restState()
        // The device plays any sound.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
    }

    @After
    fun tearDown() {
        restState()
        stopKoin()
    }

    private fun start(): CameraScanActivity {
        // Granted before setup, so the screen starts with the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(CameraScanActivity::class.java).setup().get()
    }

    private fun CameraScanActivity.sheet() =
        supportFragmentManager.findFragmentByTag("ResultFragment") as ResultDetailFragment?

    private fun CameraScanActivity.sheetTexts() = sheet()?.dialog?.window?.decorView?.let(::texts).orEmpty()

    /** Waits for the sheet to show text; returns its history row. */
    private fun CameraScanActivity.awaitSheetWith(text: String): HistoryEntity {
        // Texts come from the sheet dialog's whole view tree; the message lists them if the text
        // never appears.
        val shown = idleUntil { text in sheetTexts() }
        assertTrue("sheet shows ${sheetTexts()}", shown)
        val id = sheet()!!.requireArguments().getLong("SCANNING_HISTORY_ID")
        var row: HistoryEntity? = null
        // Room fills this LiveData off the main thread and posts back; with no lifecycle owner it
        // is observed forever, pumped until the row arrives, then unsubscribed so it gets no
        // further updates.
        val history = AppDatabase.getInstance(app).historyDao().findById(id)
        val observer = Observer<HistoryEntity> { row = it }
        history.observeForever(observer)
        idleUntil { row != null }
        history.removeObserver(observer)
        return row!!
    }

    private fun CameraScanActivity.pick(file: File) {
        binding.widgetLayout.performClick()
        val request = shadowOf(this).nextStartedActivityForResult
        // The gallery button must ask for any image through ACTION_GET_CONTENT; the reply is a
        // file Uri, which need not exist (missing.jpg below).
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "image/*"), listOf(request.intent.action, request.intent.type))
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Runs the work the result posted, so a toast is already up when the caller checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun startAsksForTheCameraAndShowsThePanelUntilGranted() {
        // Nothing is granted before setup, so the screen shows lytNeedCamera and requests CAMERA.
        val activity = Robolectric.buildActivity(CameraScanActivity::class.java).setup().get()
        val panel = activity.findViewById<View>(R.id.lytNeedCamera)
        assertEquals(View.VISIBLE, panel.visibility)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(
            request.requestCode,
            request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED),
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, panel.visibility)
        // The camera is bound: its torch answers (an unbound camera fails the future).
        activity.camera.cameraControl.enableTorch(true).get()
    }

    @Test
    fun grantingTheCameraInAppSettingsHidesThePanel() {
        val activity = Robolectric.buildActivity(CameraScanActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // A denial starts this app's details page in system settings for a result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The result code is CANCELED and the panel still hides, so on return the screen checks
        // the permission itself rather than the code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.lytNeedCamera).visibility)
        activity.camera.cameraControl.enableTorch(true).get()
    }

    @Test
    fun aCodeBeforeTheCameraIsSavedAndShownOnTheSheet() {
        // The file's path becomes what the camera sees, so a code is read as soon as the screen
        // starts.
        System.setProperty("camera.picture", picture(folder.newFile("qr.jpg"), "hello camera").path)
        val activity = start()

        val row = activity.awaitSheetWith("hello camera")
        // A camera scan is stored with isStatic false; the gallery scan below stores true.
        assertEquals(listOf("hello camera", false), listOf(row.displayValue, row.isStatic))
        assertTrue("QR_CODE" in activity.sheetTexts())
        val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertEquals(300L, shadowOf(vibrator).milliseconds)
        val played = setOf(ShadowMediaPlayer.State.STARTED, ShadowMediaPlayer.State.PLAYBACK_COMPLETED)
        // The media provider gives every sound 300 ms, so the beep may have finished already;
        // either state counts.
        assertTrue(shadowOf(MyApplication.mediaPlayer).state in played)
        // The camera was stopped: no second sheet comes while this one is open.
        idleUntil(500) { false }
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ResultDetailFragment })
    }

    @Test
    fun aPickedPictureIsScannedOrToldToHaveNoCode() {
        val activity = start()
        // Three picks on one screen: a picture with no code gives msg_qr_not_found and no sheet, a
        // file that does not exist gives msg_load_file_failed, a QR picture opens the sheet.
        activity.pick(picture(folder.newFile("blank.jpg"), null))
        assertEquals(activity.getString(R.string.msg_qr_not_found), ShadowToast.getTextOfLatestToast())
        assertNull(activity.sheet())

        activity.pick(File(folder.root, "missing.jpg"))
        assertEquals(activity.getString(R.string.msg_load_file_failed), ShadowToast.getTextOfLatestToast())

        activity.pick(picture(folder.newFile("qr.jpg"), "hello gallery"))
        assertEquals(listOf("hello gallery", true), activity.awaitSheetWith("hello gallery").let { listOf(it.displayValue, it.isStatic) })
    }

    @Test
    fun togglesAreKeptInPreferences() {
        var activity = start()
        val ids = listOf(R.id.imgVibrate, R.id.imgSound, R.id.imgAutoCopy, R.id.imgManualShot)
        ids.forEach { activity.findViewById<View>(it).performClick() }
        val keys = listOf("VIBRATION_KEY", "SOUND_KEY", "AUTO_COPY_KEY", "MANUAL_SHOT_KEY")
        // restState wrote all four keys as true, so a false here was written by a click and does
        // not come from the getBoolean fallback.
        assertEquals(listOf(false, false, false, true), keys.map { AppPreferences.getBoolean(it, false) })

        // A new screen reads them back; in manual-shot mode a code is read only after the shot button.
        System.setProperty("camera.picture", picture(folder.newFile("qr.jpg"), "hello shot").path)
        activity = start()
        assertEquals(listOf(false, false, false, true), ids.map { activity.findViewById<View>(it).isSelected })
        // Half a second with a code in view and no sheet shows that manual-shot mode does not read
        // on its own.
        idleUntil(500) { false }
        assertNull(activity.sheet())
        activity.binding.shotLayout.performClick()
        activity.awaitSheetWith("hello shot")
    }

    /** Two fingers on view, moving from one distance apart to another. */
    private fun pinch(view: View, from: Float, to: Float) {
        // Pointer ids 0 and 1. The fingers sit on the horizontal centre line, span/2 either side
        // of the middle: span 150 in a 400-pixel-wide view puts them at x 125 and 275; with
        // fingers 1 only the left one is sent.
        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        fun touch(action: Int, span: Float, fingers: Int = 2) {
            val coords = Array(fingers) {
                MotionEvent.PointerCoords().apply { x = view.width / 2f + (it - 0.5f) * span; y = view.height / 2f }
            }
            val now = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        // Puts the second finger's index into the action's pointer-index bits, so POINTER_DOWN and
        // POINTER_UP name finger 1.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // Order: one finger down, the second down, five moves in equal steps (150 to 180, 210,
        // 240, 270, 300 in the zoom test), the second up, the first up.
        touch(MotionEvent.ACTION_DOWN, from, 1)
        touch(MotionEvent.ACTION_POINTER_DOWN or second, from)
        (1..5).forEach { touch(MotionEvent.ACTION_MOVE, from + (to - from) * it / 5) }
        touch(MotionEvent.ACTION_POINTER_UP or second, to)
        touch(MotionEvent.ACTION_UP, to, 1)
    }

    @Test
    fun torchAndLensButtonsSwitchTheCamera() {
        // Two lenses here; with the property cleared below there is only the back one, so
        // switching is refused with msg_no_front_camera.
        System.setProperty("camera.lenses", "back,front")
        var activity = start()
        val torch = activity.findViewById<View>(R.id.imgFlash)
        torch.performClick()
        // Torch state is read from the camera's LiveData right after each click, with no looper
        // pass.
        assertEquals(TorchState.ON, activity.camera.cameraInfo.torchState.value)
        torch.performClick()
        assertEquals(TorchState.OFF, activity.camera.cameraInfo.torchState.value)

        // The local function reads the activity variable on each call, so after the reassignment
        // it checks the second screen's camera.
        fun lens() = (activity.camera as PictureCamera).lensFacing
        activity.binding.reverseLayout.performClick()
        assertEquals(CameraSelector.LENS_FACING_FRONT, lens())
        activity.binding.reverseLayout.performClick()
        assertEquals(CameraSelector.LENS_FACING_BACK, lens())

        System.clearProperty("camera.lenses")
        activity = start()
        activity.binding.reverseLayout.performClick()
        assertEquals(activity.getString(R.string.msg_no_front_camera), ShadowToast.getTextOfLatestToast())
        assertEquals(CameraSelector.LENS_FACING_BACK, lens())
    }

    @Test
    fun zoomControlsAndTapToFocusDriveTheCamera() {
        val activity = start()
        val zoom = activity.camera.cameraInfo.zoomState
        // The slider sets linearZoom at once; the buttons step it by 0.1, from 0.5 to 0.6 and
        // back, within 0.01.
        activity.binding.zoomSlider.value = 0.5f
        assertEquals(0.5f, zoom.value!!.linearZoom, 0.01f)
        activity.binding.zoomInImage.performClick()
        assertEquals(0.6f, zoom.value!!.linearZoom, 0.01f)
        activity.binding.zoomOutImage.performClick()
        assertEquals(0.5f, zoom.value!!.linearZoom, 0.01f)
        val ratio = zoom.value!!.zoomRatio
        // Spreading the fingers from 150 to 300 pixels must raise the zoom ratio above the earlier
        // one.
        pinch(activity.binding.cameraPreview, 150f, 300f)
        assertTrue("${zoom.value!!.zoomRatio}", zoom.value!!.zoomRatio > ratio)

        // A tap is confirmed once no second tap comes within the double-tap time.
        val preview = activity.binding.cameraPreview
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // DOWN and UP at one instant, a quarter across and halfway down the preview.
            preview.dispatchTouchEvent(MotionEvent.obtain(now, now, it, preview.width / 4f, preview.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val point = (activity.camera as PictureCamera).focusMeteringAction.meteringPointsAf.single()
        // The point is the tap divided by the preview's size: width/4 gives x 0.25, height/2 gives
        // y 0.5.
        assertEquals(listOf(0.25f, 0.5f), listOf(point.x, point.y))
    }

    @Test
    fun closingTheSheetScansAgain() {
        System.setProperty("camera.picture", picture(folder.newFile("first.jpg"), "first code").path)
        val activity = start()
        activity.awaitSheetWith("first code")
        val first = activity.sheet()!!
        // The second picture is set before the close, so the scan that resumes sees it; its sheet
        // must be a new fragment.
        System.setProperty("camera.picture", picture(folder.newFile("second.jpg"), "second code").path)
        first.binding.closeButton.performClick()
        activity.awaitSheetWith("second code")
        assertNotEquals(first, activity.sheet())
    }

    @Test
    fun aResultPageWithNoAdMobFillShowsTheMaxMrecView() {
        System.setProperty("camera.picture", picture(folder.newFile("qr.jpg"), "hello ads").path)
        val activity = start()
        activity.awaitSheetWith("hello ads")
        val slot = activity.sheet()!!.dialog!!.findViewById<ViewGroup>(R.id.adsContainer)
        // The slot ends with exactly one child, a MaxAdView.
        assertTrue(idleUntil { slot.childCount == 1 && slot.getChildAt(0) is MaxAdView })
    }

    @Test
    fun anInterstitialThatFailsToShowStillTellsTheScreenItIsDone() {
        val activity = start()
        var dismissed = 0
        activity.adsManager.dismissListener = object : AdDismissListener {
            override fun onDismiss() { dismissed++ }
        }
        val ad = MaxInterstitialAd("unit", activity)
        // The MAX listener, built around a show listener bound to the screen's adsManager, is told
        // display failed; the Google Mobile Ads callback is then told showing failed. Each must
        // reach onDismiss once, giving 2.
        MaxInterstitialAdListener(Ref.DoubleRef(), InterstitialLoadListener.InterstitialShowListener(activity.adsManager), ad)
            .onAdDisplayFailed(object : MaxAd {}, MaxError(-23, "Fullscreen ad already showing"))
        InterstitialContentCallback(InterstitialLoadListener(activity.adsManager))
            .onAdFailedToShowFullScreenContent(AdError(1, "Ad already shown", "com.google.android.gms.ads"))
        assertEquals(2, dismissed)
    }

    @Test
    fun backPressedTwiceLeaves() {
        val activity = start()
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)
            .forEach { activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

        back()
        // The first back only shows msg_back_press_twice and leaves the screen running.
        assertEquals(activity.getString(R.string.msg_back_press_twice), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }
}
