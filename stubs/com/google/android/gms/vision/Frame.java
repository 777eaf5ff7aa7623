/*
 * Replacement for the vision SDK's frame (not served by any registry here): the bitmap that
 * barcode.BarcodeDetector reads.
 */
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {

    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {

        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            // With no bitmap set, this builds a frame whose bitmap is null, while the SDK's
            // build() throws IllegalStateException.
            return frame;
        }
    }
}
