/*
 * Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning): gives a scanner for
 * every barcode format. Its native decoder cannot run here, so the scanner decodes with
 * com.google.zxing:core (see BarcodeScannerImpl).
 */
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScannerImpl();
    }
}
