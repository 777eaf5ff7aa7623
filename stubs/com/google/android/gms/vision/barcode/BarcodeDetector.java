/*
 * Replacement for the vision SDK's barcode detector (not served by any registry here): it hands
 * the frame's pixels to ZXing and returns every code that ZXing finds.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

public class BarcodeDetector {

    /**
     * Always true here, while the SDK's detector can report false until its native library is
     * available.
     */
    public boolean isOperational() {
        return true;
    }

    public SparseArray<Barcode> detect(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        SparseArray<Barcode> barcodes = new SparseArray<>();
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(image);
            for (int i = 0; i < results.length; i++) {
                Barcode barcode = new Barcode();
                barcode.rawValue = results[i].getText();
                barcode.displayValue = results[i].getText();
                barcodes.put(i, barcode);
            }
        } catch (NotFoundException e) {
            // No code in the frame.
        }
        return barcodes;
    }

    /**
     * ZXing holds nothing between frames, so there is nothing to free.
     */
    public void release() {
    }

    public static class Builder {

        /**
         * The context is dropped here, while the SDK's builder uses it to set up the detector.
         */
        public Builder(Context context) {
        }

        /**
         * ZXing reads every format it knows, which is what Barcode.ALL_FORMATS asks for.
         */
        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
