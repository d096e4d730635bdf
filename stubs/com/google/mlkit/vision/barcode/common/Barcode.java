// Stand-in for ML Kit's Barcode (com.google.mlkit.vision.barcode.common): one detected code.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

public class Barcode {
    private final String rawValue;
    private final int format;
    private final Rect boundingBox;

    public Barcode(String rawValue, int format, Rect boundingBox) {
        this.rawValue = rawValue;
        this.format = format;
        this.boundingBox = boundingBox;
    }

    public String getRawValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
