// Stand-in for mobile_scanner's MobileScannerStartParameters, called here under the name StartResult.
package unnamed;

/** What a started scanner reports back to Dart. */
public final class StartResult {
    public final long textureId;
    public final double width;
    public final double height;
    public final Integer naturalDeviceOrientation;
    public final boolean handlesCropAndRotation;
    public final int sensorOrientation;
    public final int currentTorchState;
    public final int numberOfCameras;
    public final Integer cameraDirection;

    public StartResult(long textureId, double width, double height, Integer naturalDeviceOrientation,
            boolean handlesCropAndRotation, int sensorOrientation, int currentTorchState, int numberOfCameras,
            Integer cameraDirection) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.naturalDeviceOrientation = naturalDeviceOrientation;
        this.handlesCropAndRotation = handlesCropAndRotation;
        this.sensorOrientation = sensorOrientation;
        this.currentTorchState = currentTorchState;
        this.numberOfCameras = numberOfCameras;
        this.cameraDirection = cameraDirection;
    }
}
