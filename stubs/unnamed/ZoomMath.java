// Stand-in for CameraX's zoom math helpers, called here under the name ZoomMath.
package unnamed;

public final class ZoomMath {
    /**
     * True when value lies within 1e-6 of zero.
     */
    public static boolean nearlyZero(float value) {
        return Math.abs(value) < 1.0e-6f;
    }
}
