package app.listener

import com.google.mlkit.vision.barcode.common.Barcode as ScanResult

/**
 * Receives the first barcode that the analyzer finds in a frame.
 */
interface BarcodeListener {
    fun onBarcode(result: ScanResult)
}
