// Stand-in for CameraX's camera info implementation (sensor rotation as b), called here under the name im0.
package unnamed;

public class im0 implements nm {
    public final int rotation;

    public im0(int rotation) {
        this.rotation = rotation;
    }

    public int b() {
        return rotation;
    }
}
