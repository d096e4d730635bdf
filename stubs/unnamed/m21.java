// Stand-in for CameraX's Camera (getCameraInfo as b), called here under the name m21.
package unnamed;

public interface m21 {
    nm b();
}
