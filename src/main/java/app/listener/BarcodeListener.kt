package app.listener

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Receives the first barcode that the analyzer finds in a frame.
 */
interface BarcodeListener {
    fun onBarcode(result: Barcode)
}
