/*
 * Relays camera-available callbacks to the stored listener, validating the id string and wrapping
 * it in a CameraId before dispatch.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityForwarder extends CameraManager.AvailabilityCallback {
	public final CameraAvailabilityListener listener;

	public CameraAvailabilityForwarder(CameraAvailabilityListener listener) {
		this.listener = listener;
	}

	public void onCameraAvailable(String id) {
		CameraId.validate(id);
		CameraEvents.dispatchAvailable(this.listener, new CameraId(id));
	}
}
