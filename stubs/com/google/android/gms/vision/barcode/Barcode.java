/*
 * Replacement for the vision SDK's barcode (not served by any registry here): the text of one
 * code that BarcodeDetector found.
 */
package com.google.android.gms.vision.barcode;

/**
 * Only rawValue and displayValue are here; the SDK's Barcode also has format, valueFormat,
 * cornerPoints and more.
 */
public class Barcode {

    public static final int ALL_FORMATS = 0;

    public String rawValue;
    public String displayValue;
}
