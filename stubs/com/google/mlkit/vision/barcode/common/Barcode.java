/*
 * Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning, whose native decoder cannot
 * run here): a decoded code's raw value, display value and format.
 */
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final String rawValue;
    private final String displayValue;
    private final int format;

    public Barcode(String rawValue, String displayValue, int format) {
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.format = format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public int getFormat() {
        return format;
    }
}
