// Stand-in for CameraX's CameraSelector (androidx.camera.core), called here under the name LensSelector.
package unnamed;

public final class LensSelector {
    public static final LensSelector front = new LensSelector(0);
    public static final LensSelector back = new LensSelector(1);

    /**
     * 0 front, 1 back.
     */
    public final int facing;

    public LensSelector(int facing) {
        this.facing = facing;
    }
}
