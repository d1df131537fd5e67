/*
 * Feeds camera frames to an ML Kit barcode scanner and reports the first barcode found to a
 * BarcodeListener. analyze turns each frame into an InputImage: it decodes and rotates JPEG frames
 * into a bitmap, and it wraps YUV_420_888 frames directly along with their rotation. The analyzing
 * flag is shared between analyze and the scanner callbacks, so frames that arrive while a scan is
 * pending are closed without being scanned. Each path closes the ImageProxy, either straight away
 * or when the scan succeeds or fails.
 */
package app.barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.os.SystemClock

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

import app.listener.BarcodeListener

class BarcodeAnalyzer(listener: BarcodeListener) : ImageAnalysis.Analyzer {

    /**
     * True from the moment a frame is handed to the scanner until that scan's success or failure
     * callback runs.
     */
    private var analyzing = false
    private val listener: BarcodeListener

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        // A proxy with no image is closed and nothing is scanned.
        val mediaImage = imageProxy.image ?: return imageProxy.close()
        if (!analyzing) {
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            val analysisCallbackStartTimeMs = SystemClock.elapsedRealtime()
            var width: Int
            var height: Int
            val isValidRotation = rotationDegrees == 0 || rotationDegrees == 90 ||
                    rotationDegrees == 180 || rotationDegrees == 270
            // A rotation other than a right angle, or any other pixel format, throws
            // IllegalArgumentException from checkArgument.
            Preconditions.checkArgument(isValidRotation, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.")
            Preconditions.checkArgument(
                mediaImage.getFormat() == ImageFormat.JPEG || mediaImage.getFormat() == ImageFormat.YUV_420_888,
                "Only JPEG and YUV_420_888 are supported now"
            )
            val inputImage: InputImage
            val frameSize: Int
            if (mediaImage.getFormat() == ImageFormat.JPEG) {
                // For JPEG image format, frame size is the same as the length of the JPEG ByteBuffer.
                frameSize = mediaImage.planes[0].buffer.limit()
                Preconditions.checkArgument(
                    mediaImage.getFormat() == ImageFormat.JPEG,
                    "Only JPEG and YUV_420_888 are supported now"
                )
                val planes = mediaImage.planes
                if ((planes != null && planes.size == 1) == false) {
                    throw IllegalArgumentException(
                        "Unexpected image format, JPEG should have exactly 1 image plane"
                    )
                }
                val jpegBuffer = planes[0].buffer
                // Rewinding makes the copy start at byte 0 and take the whole buffer, even if it
                // was read before.
                jpegBuffer.rewind()
                val bytes = ByteArray(jpegBuffer.remaining())
                jpegBuffer[bytes]
                val bitmap =
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                width = mediaImage.width
                height = mediaImage.height
                // The bitmap is turned upright here, so the InputImage gets rotation 0; with 90 or
                // 270 degrees, a 640x480 frame becomes 480x640.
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
                inputImage = InputImage.fromBitmap(rotatedBitmap, 0)
            } else {
                // Rewind the plane buffers before building the input image.
                for (plane in mediaImage.planes) {
                    plane.buffer?.rewind()
                }
                width = mediaImage.width
                height = mediaImage.height
                // YUV frames keep their orientation and pass the rotation to ML Kit instead.
                inputImage = InputImage.fromMediaImage(mediaImage, rotationDegrees)
                // Frame size is the bytes needed for NV21, 1.5 times the bytes of the first plane.
                frameSize = mediaImage.planes[0].buffer.limit() * 3 / 2
            }
            val scanner = BarcodeScanning.getClient()
            // This is set before process, so frames arriving while this scan is pending are closed
            // without being scanned.
            analyzing = true
            scanner.process(inputImage).addOnSuccessListener {
                // Only the first barcode reaches the listener; an empty result calls nothing.
                it?.firstOrNull()?.also(listener::onBarcode)
                analyzing = false
                // The proxy stays open until here because fromMediaImage wraps the frame's own
                // buffers.
                imageProxy.close()
            }.addOnFailureListener {
                analyzing = false
                imageProxy.close()
            }
        } else {
            imageProxy.close()
        }
    }

    init {
        this.listener = listener
    }
}
