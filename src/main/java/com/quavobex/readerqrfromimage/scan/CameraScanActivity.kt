/*
 * Runs a live barcode scanning screen on CameraX: once camera permission is granted, it builds a
 * preview and an image-analysis use case, binds them to the back or front lens, and feeds frames
 * to a BarcodeAnalyzer on one background thread. A detected barcode returns to the main thread in
 * showResult, which vibrates and beeps according to stored preferences, saves the code through the
 * view model, stops scanning and opens a result sheet. Closing that sheet calls onSheetClosed,
 * which restarts scanning and then shows or loads an interstitial ad. The stored manual-shot flag
 * decides whether the analyzer runs on every frame or stays detached. onStop and restartScanning
 * share the isStopped flag, so a later resume rebinds the existing provider instead of rebuilding
 * everything.
 */
package com.quavobex.readerqrfromimage.scan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.OrientationEventListener
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ads.BannerAdListener
import app.ads4.AdsManager
import app.ads4.BannerFallbackListener
import app.barcode.BarcodeAnalyzer
import app.base.AppPreferences
import app.base.BaseActivity
import app.base.ImageUtils
import app.base.ToastResetTask
import app.coroutines.CoroutineContexts
import app.databinding.CameraScanBinding
import app.history.dialog.ResultDetailFragment
import app.listener.BarcodeListener
import app.scan.AdDismissHandler
import app.scan.AnalyzerToggleListener
import app.scan.CameraProviderTask
import app.scan.CameraViewModel
import app.scan.LensToggleListener
import app.scan.PinchZoomListener
import app.scan.TapFocusListener
import app.scan.TouchGestureListener
import app.scan.ZoomInClickListener
import app.scan.ZoomOutClickListener
import app.scan.ZoomSliderListener
import app.slider.SliderLabelFormatter
import app.util.ToastState
import adapter.fadeIn
import adapter.fadeOut
import adapter.hideSystemBars
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.quavobex.readerqrfromimage.MyApplication
import com.quavobex.readerqrfromimage.R
import com.quavobex.readerqrfromimage.presentation.review.ReviewActivity
import com.quavobex.readerqrfromimage.utils.BaseBottomSheetFragment
import kotlinx.coroutines.runBlocking
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CameraScanActivity :
    BaseActivity(),
    BaseBottomSheetFragment.ActivityResumeListener,
    View.OnClickListener {
    /**
     * Set in onCreate; every later method reaches the views through it.
     */
    lateinit var binding: CameraScanBinding

    /**
     * Replaced on each initCamera call; CameraProviderTask is attached to it and runs on the main
     * executor when the provider is ready.
     */
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Created by the first initCamera and reused after that; the analyzer runs on this single
     * thread until onDestroy shuts it down.
     */
    lateinit var cameraExecutor: ExecutorService
    /**
     * Replaced by each bindCamera; the flash toggle in onClick reaches the torch through it.
     */
    lateinit var camera: Camera
    /**
     * Every use here sits behind an isInitialized check, so the start, restart and stop paths skip
     * the provider until it is set.
     */
    lateinit var cameraProvider: ProcessCameraProvider
    /**
     * Rebuilt by each initCamera; OrientationListener updates its target rotation as the device
     * turns.
     */
    lateinit var imageAnalysis: ImageAnalysis
    private lateinit var preview: Preview
    /**
     * Rebuilt by each initCamera; updateShotMode attaches or detaches it depending on the
     * manual-shot preference.
     */
    lateinit var analyzer: BarcodeAnalyzer
    lateinit var adsManager: AdsManager
    /**
     * Only stopScanning sets this, and nothing here clears it, so after the first stop every
     * restartScanning call with a provider rebinds instead of running initCamera.
     */
    private var isStopped = false
    /**
     * Chooses the lens in restartScanning; it defaults to true, so the first rebind uses the back
     * lens.
     */
    var useBackCamera = true
    /**
     * Never reset, so after the first press every later back press finishes the activity.
     */
    private var backPressCount = 0
    lateinit var resolutionSelector: ResolutionSelector
    /**
     * The same code tags the runtime permission request and the app-settings screen opened after a
     * permanent denial.
     */
    private val cameraPermissionRequestCode = 1

    /**
     * Created once with this activity; each bindCamera adds it to the zoom slider.
     */
    val sliderListener = ZoomSliderListener(this)

    /**
     * Lazy, so it is created on the first enable in bindCamera, or by the disable call in
     * onDestroy if no bind ever happened.
     */
    private val orientationListener by lazy { OrientationListener(this) }

    /**
     * Resolved through Koin on first access; onCreate reads it early, so it exists before any scan
     * result arrives.
     */
    private val viewModelLazy = lazy { getViewModel<CameraViewModel>() }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Scanning resumes first. An interstitial is shown only when a dismiss handler is set and at
     * least one of the two interstitial kinds is already loaded; otherwise a new load starts, so
     * an ad may be ready when the next sheet closes. Calls arriving before onCreate creates the
     * ads manager skip the ad step.
     */
    override fun onSheetClosed() {
        restartScanning()

        if (::adsManager.isInitialized) {
            if (adsManager.dismissListener != null && (adsManager
                    .interstitialAd != null || adsManager.maxInterstitialAd != null)
            ) {
                adsManager.showInterstitial()
            } else {
                adsManager.loadInterstitial()
            }
        }
    }

    /**
     * Nothing happens while the activity is finishing or destroyed. unbindAll runs first, so
     * switching lenses never leaves the old camera bound. Binding to this activity's lifecycle
     * lets CameraX start and stop the use cases with it. The gesture, zoom and toggle listeners
     * are built again with each bind, and each receives this activity.
     */
    private fun bindCamera(cameraSelector: CameraSelector) {
        if (!isDestroyed && !isFinishing) {
            cameraProvider.unbindAll()
            orientationListener.enable()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            camera =
                cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview)
            binding.aniScanner.playAnimation()

            binding.reverseLayout.setOnClickListener(LensToggleListener(this))
            binding.shotLayout.setOnClickListener(AnalyzerToggleListener(this))

            val pinchZoomListener = PinchZoomListener(this)
            val pinch = ScaleGestureDetector(this, pinchZoomListener)
            val tapFocusListener = TapFocusListener(this)
            val tap = GestureDetector(this, tapFocusListener)
            binding.cameraPreview.setOnTouchListener(TouchGestureListener(tap, pinch))
            binding.zoomSlider.apply {
                setLabelFormatter(SliderLabelFormatter())
                addOnChangeListener(sliderListener)
            }
            binding.zoomInImage.setOnClickListener(ZoomInClickListener(this))
            binding.zoomOutImage.setOnClickListener(ZoomOutClickListener(this))
        }
    }

    /**
     * In manual mode the scanning animation is hidden, the shot button is shown unselected, and
     * the analyzer is detached so no frame is decoded. In auto mode the analyzer is reattached on
     * cameraExecutor. The isInitialized checks let restartScanning call this before initCamera has
     * ever built the analysis use case.
     */
    private fun updateShotMode() {
        val isShotMode =
            AppPreferences.getBoolean("MANUAL_SHOT_KEY", false)

        if (isShotMode) {
            binding.aniScanner.cancelAnimation()
            fadeOut(binding.aniScanner)
            fadeIn(binding.shotLayout)
            binding.shotLayout.isSelected = false
            if (::imageAnalysis.isInitialized) imageAnalysis.clearAnalyzer()
        } else {
            fadeOut(binding.shotLayout)
            fadeIn(binding.aniScanner)
            binding.aniScanner.playAnimation()
            if (::imageAnalysis.isInitialized) imageAnalysis.setAnalyzer(cameraExecutor, analyzer)
        }
    }

    /**
     * Returns early until the provider is set. If there is no back lens it shows a toast and tries
     * the front lens. On a device with neither lens the calls end after two toasts, because
     * startFrontCamera re-enters here only when a back camera exists.
     */
    fun startBackCamera() {
        if (!::cameraProvider.isInitialized) return
        val cameraSelector = CameraSelector.Builder().requireLensFacing(
            CameraSelector.LENS_FACING_BACK
        ).build()
        if (cameraProvider.hasCamera(cameraSelector)) {
            bindCamera(cameraSelector)
        } else {
            Toast.makeText(
                this,
                getString(R.string.msg_no_back_camera),
                Toast.LENGTH_SHORT,
            ).show()
            startFrontCamera()
        }
    }

    /**
     * Mirrors startBackCamera for the front lens and returns early until the provider is set.
     */
    fun startFrontCamera() {
        if (!::cameraProvider.isInitialized) return
        val cameraSelector = CameraSelector.Builder().requireLensFacing(
            CameraSelector.LENS_FACING_FRONT
        ).build()
        if (cameraProvider.hasCamera(cameraSelector)) {
            bindCamera(cameraSelector)
        } else {
            Toast.makeText(
                this,
                getString(R.string.msg_no_front_camera),
                Toast.LENGTH_SHORT,
            ).show()
            // When there is no front lens, falls back to the back lens if there is one.
            if (cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) startBackCamera()
        }
    }

    /**
     * isScanImage is false for live frames and true for a picked image. The order matters:
     * feedback first, then the save, then stopScanning, so no new frame is analyzed, and finally
     * the sheet, whose arguments come from the save.
     */
    fun showResult(
        scanResult: Barcode,
        isScanImage: Boolean,
    ) {
        binding.aniScanner.cancelAnimation()
        fadeOut(binding.aniScanner)
        if (AppPreferences.getBoolean("VIBRATION_KEY", true)) {
            // From API 31 the vibrator comes from VibratorManager; older versions use the
            // deprecated VIBRATOR_SERVICE lookup.
            val vibrator: Vibrator? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (getSystemService(VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    getSystemService(VIBRATOR_SERVICE) as? Vibrator
                }
            vibrator?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A 300 ms pulse at the device's default strength; below API 26 the plain
                    // millisecond overload gives the same length.
                    val vibrationEffect = VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE)
                    it.vibrate(vibrationEffect)
                } else {
                    @Suppress("DEPRECATION")
                    it.vibrate(300)
                }
            }
        }
        if (AppPreferences.getBoolean("SOUND_KEY", true)) {
            // The player is kept in a static field on MyApplication. Each beep stops and releases
            // the previous player before creating a new one, so at most one player is held.
            if (MyApplication.mediaPlayer == null) {
                MyApplication.mediaPlayer = MediaPlayer.create(applicationContext, R.raw.beep_finish)
                MyApplication.mediaPlayer?.start()
            } else {
                MyApplication.mediaPlayer?.stop()
                MyApplication.mediaPlayer?.release()
                MyApplication.mediaPlayer = MediaPlayer.create(applicationContext, R.raw.beep_finish)
                MyApplication.mediaPlayer?.start()
            }
        }
        val viewModel = viewModelLazy.value
        // runBlocking holds the main thread until saveBarcode returns, and its Bundle becomes the
        // result fragment's arguments.
        val bundle =
            runBlocking(CoroutineContexts.resultContext) {
                viewModel.saveBarcode(scanResult, isScanImage)
            }
        stopScanning()

        val resultFragment =
            ResultDetailFragment().apply {
                arguments = bundle
            }
        // onResume looks up this tag so it does not restart scanning while the sheet is visible.
        resultFragment.show(supportFragmentManager, "ResultFragment")
    }

    /**
     * Each call builds a new preview, analysis use case and analyzer, but keeps the executor. The
     * provider arrives asynchronously, and binding happens only through the listener added at the
     * end.
     */
    private fun initCamera() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        if (!::cameraExecutor.isInitialized) cameraExecutor = Executors.newSingleThreadExecutor()

        preview = Preview.Builder().build()

        // Asks for 16:9 output; with FALLBACK_RULE_AUTO, CameraX picks the nearest ratio the
        // camera supports.
        resolutionSelector =
            ResolutionSelector.Builder().setAspectRatioStrategy(
                AspectRatioStrategy(
                    AspectRatio.RATIO_16_9,
                    AspectRatioStrategy.FALLBACK_RULE_AUTO,
                ),
            ).build()

        // With keep-only-latest, frames that arrive while the analyzer is busy are dropped, so
        // decoding always works on the newest frame instead of a growing queue.
        imageAnalysis =
            ImageAnalysis.Builder()
                .setResolutionSelector(resolutionSelector)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
        analyzer =
            BarcodeAnalyzer(
                object : BarcodeListener {
                    override fun onBarcode(result: Barcode) {
                        // The callback fires on cameraExecutor; showResult changes views and
                        // fragments, so it is moved to the main thread.
                        runOnUiThread {
                            showResult(
                                result,
                                false,
                            )
                        }
                    }
                },
            )
        val isManualShot = AppPreferences.getBoolean("MANUAL_SHOT_KEY", false)
        // In manual mode the analyzer is left detached here, and only the shot button appears.
        if (!isManualShot) {
            imageAnalysis.setAnalyzer(cameraExecutor, analyzer)
            fadeOut(binding.shotLayout)
        } else {
            fadeIn(binding.shotLayout)
        }
        cameraProviderFuture.addListener(
            CameraProviderTask(this),
            ContextCompat.getMainExecutor(this),
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // cameraPermissionRequestCode is 1, the same code the image branch below tests. A result
        // with code 1 runs both checks: returning from app settings with the permission granted
        // starts the camera and hides the need-camera panel.
        if (requestCode == cameraPermissionRequestCode &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            initCamera()
            binding.needCameraLayout.visibility = View.GONE
        }
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // For a picked image, the Uri is decoded as a sampled bitmap with rotation 0 and
            // passed to ML Kit. The first barcode found goes to showResult as an image scan. An
            // empty list shows a not-found toast, and a failed task shows its own message.
            val uri = data.data ?: return
            try {
                val bitmap = ImageUtils.loadSampledBitmap(this, uri)!!
                val image = InputImage.fromBitmap(bitmap, 0)
                BarcodeScanning
                    .getClient()
                    .process(image)
                    .addOnSuccessListener { barcodes ->
                        if (barcodes.isNotEmpty()) {
                            showResult(barcodes.first(), true)
                        } else {
                            Toast
                                .makeText(this, getString(R.string.msg_qr_not_found), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    .addOnFailureListener {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    }
            } catch (e: IOException) {
                val toast =
                    Toast.makeText(this, getString(R.string.msg_load_file_failed), Toast.LENGTH_SHORT)

                // While ToastState.shown is set, repeated load failures show no new toast;
                // ToastResetTask is posted 1000 ms after the one that was shown.
                if (!ToastState.shown) {
                    ToastState.shown = true
                    toast.show()
                    Handler(Looper.getMainLooper()).postDelayed(ToastResetTask(), 1000)
                }
            }
        }
    }

    /**
     * The selected state flips before the when, so each branch reads the new value. For example,
     * tapping an unselected flash icon selects it and turns the torch on. The four settings icons
     * store their new state right away, and manual shot also reapplies the mode at once. History
     * opens ReviewActivity with REVIEW_TYPE set to 1.
     */
    override fun onClick(view: View?) {
        if (view == null) return
        view.isSelected = !view.isSelected

        when (view.id) {
            R.id.imgFlash -> camera.cameraControl.enableTorch(view.isSelected)
            R.id.imgVibrate -> AppPreferences.putBoolean("VIBRATION_KEY", view.isSelected)
            R.id.imgSound -> AppPreferences.putBoolean("SOUND_KEY", view.isSelected)
            R.id.imgAutoCopy -> AppPreferences.putBoolean("AUTO_COPY_KEY", view.isSelected)
            R.id.imgManualShot -> {
                AppPreferences.putBoolean("MANUAL_SHOT_KEY", view.isSelected)
                updateShotMode()
            }
            R.id.imgHistory -> {
                val intent =
                    Intent(this, ReviewActivity::class.java).apply {
                        putExtra(
                            "REVIEW_TYPE",
                            1,
                        )
                    }
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding gets this activity as a variable, and the view model is resolved before the
        // permission check can start the camera.
        binding = DataBindingUtil.setContentView<CameraScanBinding>(this, R.layout.activity_camera_scan)
        binding.activity = this
        val viewModel = viewModelLazy.value
        binding.requestCameraPermission()
        setContentView(binding.root)
        // Icon states are restored with the same defaults the readers use: vibration, sound and
        // auto-copy default to true, manual shot to false.
        binding.imageButtons.apply {
            imgVibrate.isSelected =
                AppPreferences.getBoolean("VIBRATION_KEY", true)
            imgSound.isSelected =
                AppPreferences.getBoolean("SOUND_KEY", true)
            imgAutoCopy.isSelected =
                AppPreferences.getBoolean("AUTO_COPY_KEY", true)
            imgManualShot.isSelected =
                AppPreferences.getBoolean("MANUAL_SHOT_KEY", false)
        }
        // Posted so the frame is computed on a later main-thread pass, after the overlay has been
        // laid out and has a size.
        binding.finderOverlay.post(
            Runnable {
                binding.finderOverlay.calculateFrameRect()
            },
        )
        checkCameraPermission()
        // The ads manager is created after the permission check; onSheetClosed guards its use with
        // isInitialized.
        adsManager = AdsManager(this)
        // Set before the first load, so onSheetClosed finds a dismiss handler once an interstitial
        // is ready.
        adsManager.dismissListener = AdDismissHandler(this)
        adsManager.loadInterstitial()
    }

    /**
     * With permission granted, scanning restarts unless a result sheet is present and visible, so
     * returning to the screen does not scan behind an open result. Without permission, the check
     * runs again. A banner is requested on every resume while ads are allowed and banners are
     * enabled.
     */
    override fun onResume() {
        super.onResume()
        hideSystemBars()

        val isPermissionGranted =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED

        if (isPermissionGranted) {
            val resultFragment =
                supportFragmentManager.findFragmentByTag("ResultFragment") as ResultDetailFragment?
            if (resultFragment == null || !resultFragment.isVisible) {
                restartScanning()
            }
        } else {
            checkCameraPermission()
        }

        val adContainer = binding.adContainer
        if (adsManager.canShowAds() && AdsManager.isBannerEnabled) {
            val fallbackListener = BannerFallbackListener(adsManager, adContainer)
            val activity = adsManager.activity
            val adView = AdView(activity)
            adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
            val metrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                @Suppress("DEPRECATION")
                activity.display?.getRealMetrics(metrics)
            } else {
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getMetrics(metrics)
            }
            // The adaptive size takes a width in dp. For example, a 1080 px container at density
            // 2.75 gives 1080 / 2.75 = 392.7, which truncates to 392 dp.
            val density = metrics.density
            val containerWidth = adContainer.width.toFloat()
            // Falls back to the screen width while the container is not laid out yet
            val adWidthPixels = if (containerWidth == 0f) metrics.widthPixels.toFloat() else containerWidth
            val adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (adWidthPixels / density).toInt())
            adView.setAdSize(adSize)
            val adRequest = AdRequest.Builder().build()
            adView.adListener = BannerAdListener(adContainer, adView, fallbackListener)
            adView.loadAd(adRequest)
        }
    }

    /**
     * On first use isStopped is false, so initCamera builds everything. After onStop has set
     * isStopped and the provider exists, this only rebinds the lens chosen by useBackCamera,
     * reusing the existing use cases. Hiding the bars and reapplying the shot mode happen on both
     * paths.
     */
    private fun restartScanning() {
        hideSystemBars()
        updateShotMode()

        if (isStopped && ::cameraProvider.isInitialized) {
            if (useBackCamera) {
                startBackCamera()
            } else {
                startFrontCamera()
            }
        } else {
            initCamera()
        }
    }

    /**
     * When granted, it hides the need-camera panel and initializes the camera. Otherwise it shows
     * the panel and asks for the permission, and the answer arrives in onRequestPermissionsResult.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.needCameraLayout.visibility = View.GONE
            initCamera()
        } else {
            binding.needCameraLayout.visibility = View.VISIBLE
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                cameraPermissionRequestCode,
            )
        }
    }

    /**
     * Setting isStopped lets the next restartScanning rebind instead of rebuilding. Detaching the
     * analyzer and unbinding stop frame delivery. Both steps are skipped when the matching field
     * was never set.
     */
    private fun stopScanning() {
        isStopped = true
        if (::imageAnalysis.isInitialized) imageAnalysis.clearAnalyzer()
        if (::cameraProvider.isInitialized) cameraProvider.unbindAll()
        binding.aniScanner.cancelAnimation()
    }

    /**
     * The first press only shows a hint toast; any press after that closes the screen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (backPressCount == 0) {
            backPressCount++
            Toast.makeText(this, R.string.msg_back_press_twice, Toast.LENGTH_SHORT).show()
        } else {
            finish()
        }
    }

    /**
     * Shutting the executor down stops it from taking new analysis work; the orientation listener
     * stops sending rotation updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
        orientationListener.disable()
    }

    /**
     * An empty grantResults array, as from a cancelled dialog, is ignored. If the permission is
     * denied and the system will not show a rationale, as after a permanent denial, the app
     * details settings open. Its return comes back to onActivityResult with the same code. A
     * denial that still allows a rationale changes nothing here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraPermissionRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initCamera()
                binding.needCameraLayout.visibility = View.GONE
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                binding.needCameraLayout.visibility = View.VISIBLE
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", packageName, null)
                    }
                startActivityForResult(intent, cameraPermissionRequestCode)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping here sets isStopped, so onResume rebinds the camera rather than building it
        // again.
        stopScanning()
    }

    /**
     * Maps the device angle in degrees to a Surface rotation for the analysis frames. For example,
     * 90 gives ROTATION_270, 180 gives ROTATION_180 and 270 gives ROTATION_90. Angles near 0 or
     * 359, and -1 when the device lies flat, fall to ROTATION_0.
     */
    inner class OrientationListener(context: Context) : OrientationEventListener(context) {
        override fun onOrientationChanged(angle: Int) {
            val rotation = when (angle) {
                in 45..134 -> Surface.ROTATION_270
                in 135..224 -> Surface.ROTATION_180
                in 225..314 -> Surface.ROTATION_90
                else -> Surface.ROTATION_0
            }
            imageAnalysis.targetRotation = rotation
        }
    }
}
