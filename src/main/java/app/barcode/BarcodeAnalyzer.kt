package app.barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import android.util.Size

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.p_2

import com.google.android.gms.common.internal.n_2
import com.quavobex.readerqrfromimage.scan.CameraScanActivity.ScanCallback

import app.listener.BarcodeListener

import u4.d_2

import w4.a

class BarcodeAnalyzer(listener: ScanCallback) : ImageAnalysis.Analyzer {

    /**
     * While a scan is pending, later frames are skipped.
     */
    private var analyzing = false
    private val listener: BarcodeListener

    override fun getDefaultTargetResolution(): Size? {
        return p_2.a(this)
    }

    override fun getTargetCoordinateSystem(): Int {
        return p_2.b(this)
    }

    override fun updateTransform(matrix: Matrix?) {
        p_2.c(this, matrix)
    }

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image ?: return
        // Frames are skipped while a scan is pending.
        if (!analyzing) {
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            val analysisCallbackStartTimeMs = SystemClock.elapsedRealtime()
            var width: Int
            var height: Int
            val isValidRotation = rotationDegrees == 0 || rotationDegrees == 90 ||
                    rotationDegrees == 180 || rotationDegrees == 270
            n_2.b(isValidRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.")
            // 256 is JPEG, 35 is YUV_420_888
            n_2.b(
                mediaImage.getFormat() == 256 || mediaImage.getFormat() == 35,
                "Only JPEG and YUV_420_888 are supported now"
            )
            val inputImage: a
            val frameSize: Int
            // JPEG frames are decoded into a Bitmap. YUV frames wrap the Image directly.
            if (mediaImage.getFormat() == 256) {
                // For JPEG image format, frame size is the same as the length of the JPEG ByteBuffer.
                frameSize = mediaImage.planes[0].buffer.limit()
                n_2.b(
                    mediaImage.getFormat() == 256,
                    "Only JPEG and YUV_420_888 are supported now"
                )
                val planes = mediaImage.planes
                // JPEG must arrive as exactly one plane, else IllegalArgumentException.
                if ((planes != null && planes.size == 1) == false) {
                    throw IllegalArgumentException(
                        "Unexpected image format, JPEG should have exactly 1 image plane"
                    )
                }
                val imageProxyByteBuffer2 = planes[0].buffer
                // Rewinds so the copy starts at byte 0 even if the buffer was read before.
                // remaining() then spans the whole JPEG.
                imageProxyByteBuffer2.rewind()
                val bytes = ByteArray(imageProxyByteBuffer2.remaining())
                imageProxyByteBuffer2[bytes]
                val bitmap =
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                width = mediaImage.width
                height = mediaImage.height
                // A nonzero rotation swaps the output size, e.g. 640x480 at 90 degrees gives a
                // 480x640 bitmap.
                val rotatedBitmap = if (rotationDegrees == 0) {
                    Bitmap.createBitmap(bitmap, 0, 0, width, height)
                } else {
                    val matrix = Matrix()
                    matrix.postRotate(rotationDegrees.toFloat())
                    Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        width,
                        height,
                        matrix,
                        true
                    )
                }
                inputImage = a(rotatedBitmap)
            } else {
                // Rewind the plane buffers before building the input image.
                for (plane in mediaImage.planes) {
                    plane.buffer?.rewind()
                }
                width = mediaImage.width
                height = mediaImage.height
                inputImage = a(mediaImage, width, height, rotationDegrees)
                // Frame size is the bytes needed for NV21, 1.5 times the bytes of the first plane.
                frameSize = mediaImage.planes[0].buffer.limit() * 3 / 2
            }
            a.b(
                mediaImage.getFormat(),
                5,
                mediaImage.height,
                mediaImage.width,
                frameSize,
                rotationDegrees,
                analysisCallbackStartTimeMs
            )

            val scanner = d_2.a()
            // Set before the scan starts, so frames arriving meanwhile are skipped.
            analyzing = true
            scanner.a(inputImage).addOnSuccessListener {
                // Only the first barcode is forwarded. A null or empty result sends nothing.
                it?.firstOrNull()?.also(listener::onBarcodeDetected)
                analyzing = false
                imageProxy.close()
            }.addOnFailureListener {
                analyzing = false
                imageProxy.close()
            }
        }
    }

    init {
        this.listener = listener
    }
}
