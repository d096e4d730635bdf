// Stand-in for CameraX's camera info implementation (with its sensor rotation), called here under the name
// CameraInfoImpl.
package unnamed;

public abstract class CameraInfoImpl implements CameraInfo {
    public abstract int getSensorRotationDegrees();
}
