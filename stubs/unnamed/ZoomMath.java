// Stand-in for CameraX's zoom math helpers, called here under the name ZoomMath.
package unnamed;

public final class ZoomMath {
    /**
     * True within a few float ulps of zero.
     */
    public static boolean nearlyZero(float value) {
        return Math.abs(value) < 1.0e-6f;
    }
}
