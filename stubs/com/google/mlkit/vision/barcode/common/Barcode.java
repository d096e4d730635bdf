// Stand-in for ML Kit's Barcode (com.google.mlkit.vision.barcode.common): one detected code.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

public abstract class Barcode {
    public abstract String getRawValue();

    public abstract int getFormat();

    public abstract Rect getBoundingBox();
}
