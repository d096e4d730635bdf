// Stand-in for CameraX's CameraInfo, called here under the name nm.
package unnamed;

public interface nm {
}
