// Stand-in for CameraX's CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper, called here under
// the name CameraCallbackHolder: it hands camera2 capture callbacks to the wrapped callback on an
// executor (DispatchRunnable3 kinds 2 and 3).
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public class CameraCallbackHolder {
    public final CameraCaptureSession.CaptureCallback callback;

    public CameraCallbackHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
