// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common): the frame handed to a detector.
package com.google.mlkit.vision.common;

public abstract class InputImage {
    public abstract int getWidth();

    public abstract int getHeight();
}
