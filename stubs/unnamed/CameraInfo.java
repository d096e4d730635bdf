// Stand-in for CameraX's CameraInfo, called here under the name CameraInfo.
package unnamed;

public interface CameraInfo {
}
