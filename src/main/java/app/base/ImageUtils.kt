/*
 * loadSampledBitmap decodes an image Uri in two passes: the first reads only the bounds to choose
 * a sample size, the second decodes the reduced pixels. rotateBitmapByExif then reads the EXIF
 * orientation from the same Uri and applies the matching rotation or mirroring. getUrlSourceCode
 * maps a URL's host to a fixed integer code, and barcodeFormatName turns one barcode format flag
 * into its name. The object holds no mutable state.
 */
package app.base

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import java.io.IOException
import java.io.InputStream
import java.net.URL
import kotlin.math.max

object ImageUtils {
    // Maps the URL's host to a source code; keeps defaultValue when nothing matches
    fun getUrlSourceCode(defaultValue: Int, url: String): Int {
        var code = defaultValue

        try {
            val domain = URL(url).host

            if (domain.contains("youtube")) {
                code = 5
            } else if (domain.contains("facebook")) {
                code = 10
            } else if (domain.contains("zalo")) {
                code = 20
            } else if (domain.contains("instagram")) {
                code = 25
            } else if (domain.contains("twitter")) {
                code = 15
            } else if (domain.contains("whatsapp")) {
                code = 30
            } else if (domain.contains("maps.google.com") || url.contains(
                    "google.com/maps"
                )
            ) {
                code = 35
            }
        } catch (e: Exception) {
        }

        return code
    }

    /**
     * Only content: and file: Uris are read. For any other scheme, or when EXIF cannot be opened,
     * orientation stays 0 (ORIENTATION_UNDEFINED), no branch matches, and the bitmap is returned
     * as passed.
     */
    fun rotateBitmapByExif(resolver: ContentResolver, uri: Uri, bitmap: Bitmap?): Bitmap? {
        var orientation = 0

        if ("content" == uri.getScheme() || "file" == uri.getScheme()) {
            var exif: ExifInterface? = null

            try {
                val inputStream = resolver.openInputStream(uri)
                if (inputStream == null) {
                    exif = null
                } else {
                    // use closes the stream once ExifInterface has read the metadata.
                    exif = inputStream.use { input -> ExifInterface(input) }
                }
            } catch (e: IOException) {
                Log.e("Utils", "Failed to open file to read rotation meta data: $uri", e)
            }

            if (exif != null) {
                orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            }
        }

        var rotationMatrix: Matrix? = null
        // Degrees are clockwise in Android's y-down coordinates, so ROTATE_270 is applied as -90.
        // TRANSPOSE and TRANSVERSE rotate first and then mirror horizontally, because postScale
        // applies after the rotation already in the matrix.
        when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> {}
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotationMatrix = Matrix()
                rotationMatrix.postRotate(90.0f)
            }

            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotationMatrix = Matrix()
                rotationMatrix.postRotate(180.0f)
            }

            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotationMatrix = Matrix()
                rotationMatrix.postRotate(-90.0f)
            }

            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                rotationMatrix = Matrix()
                rotationMatrix.postScale(-1.0f, 1.0f)
            }

            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                rotationMatrix = Matrix()
                rotationMatrix.postScale(1.0f, -1.0f)
            }

            ExifInterface.ORIENTATION_TRANSPOSE -> {
                rotationMatrix = Matrix()
                rotationMatrix.postRotate(90.0f)
                rotationMatrix.postScale(-1.0f, 1.0f)
            }

            ExifInterface.ORIENTATION_TRANSVERSE -> {
                rotationMatrix = Matrix()
                rotationMatrix.postRotate(-90.0f)
                rotationMatrix.postScale(-1.0f, 1.0f)
            }
        }


        // Rotate the bitmap

        var rotatedBitmap = bitmap

        if (rotationMatrix != null) {
            // filter = true smooths the transformed pixels. A new bitmap is created with the
            // source's full width and height as the region.
            rotatedBitmap = Bitmap.createBitmap(
                bitmap!!, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                rotationMatrix, true
            )
        }

        return rotatedBitmap
    }

    /**
     * Upper bound used when choosing the sample size in loadSampledBitmap.
     */
    private const val MAX_BITMAP_DIMENSION = 1024

    @JvmStatic
    fun barcodeFormatName(format: Int): String {
        when (format) {
            0 -> return "FORMATS"
            1 -> return "CODE_128"
            2 -> return "CODE_39"
            4 -> return "CODE_93"
            8 -> return "CODABAR"
            16 -> return "DATA_MATRIX"
            32 -> return "EAN_13"
            64 -> return "EAN_8"
            128 -> return "ITF"
            256 -> return "QR_CODE"
            512 -> return "UPC_A"
            1024 -> return "UPC_E"
            2048 -> return "PDF417"
            4096 -> return "AZTEC"
        }
        return "UNKNOWN"
    }

    /**
     * This method loads given image Uri into a Bitmap object. To save memory, the bitmap can be decoded in smaller
     * size by setting inSampleSize.
     */
    fun loadSampledBitmap(context: Context, imageUri: Uri?): Bitmap? {
        // A null imageUri throws here, before anything is opened. The Uri is opened a second time
        // later because the bounds pass consumes this stream.
        val imageInputStream = context.getContentResolver().openInputStream(imageUri!!)
        var sampledInputStream: InputStream? = null

        try {
            val decodeOptions = BitmapFactory.Options()
            decodeOptions.inJustDecodeBounds = true

            /* Read only the image bounds, so that we can find out the required inSampleSize to
                    limit bitmap size below the [MAX_BITMAP_DIMENSION] */
            BitmapFactory.decodeStream(imageInputStream, null, decodeOptions)
            // This uses integer division. A 4000x3000 image gives max(3, 2) = 3, which
            // BitmapFactory rounds down to the power of two 2, decoding at 2000x1500. Images under
            // 1024 on both sides give 0, which decodes at full size.
            val inSampleSize = max(
                decodeOptions.outWidth / MAX_BITMAP_DIMENSION,
                decodeOptions.outHeight / MAX_BITMAP_DIMENSION
            )

            /* Now that the bitmap size is determined, actually decode the pixels */
            val selectedOptions = BitmapFactory.Options()
            selectedOptions.inSampleSize = inSampleSize
            sampledInputStream = context.getContentResolver().openInputStream(imageUri)

            /** Decode the image into a Bitmap  */
            val bitmap = BitmapFactory.decodeStream(sampledInputStream, null, selectedOptions)

            // Rotate the bitmap as necessary
            return rotateBitmapByExif(context.contentResolver, imageUri, bitmap)
        } finally {
            // Both streams are closed even if decoding throws. The second may still be null if
            // opening it failed.
            imageInputStream?.close()
            sampledInputStream?.close()
        }
    }
}
