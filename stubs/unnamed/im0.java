// Stand-in for CameraX's camera info implementation (sensor rotation as b), called here under the name im0.
package unnamed;

public abstract class im0 implements nm {
    public abstract int b();
}
