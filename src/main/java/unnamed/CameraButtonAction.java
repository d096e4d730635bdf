package unnamed;

import android.app.Activity;

import com.galdavia.galdavia_app.MemoryCameraActivity;

/**
 * The camera screen's buttons: 0 cancel, 1 flip the lens, 2 shoot (or retake once a photo is
 * shown), 3 use the photo.
 */
public final class CameraButtonAction implements Action {
    public final MemoryCameraActivity activity;
    public final int kind;

    public CameraButtonAction(MemoryCameraActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MemoryCameraActivity a = this.activity;
        switch (kind) {
            case 0:
                // RESULT_CANCELED; onStop then wipes the photo and releases the capture id.
                a.setResult(Activity.RESULT_CANCELED);
                a.finish();
                break;
            case 1:
                if (a.hasBothCameras && a.photoBytes == null && !a.captureInProgress) {
                    a.useFrontCamera = !a.useFrontCamera;
                    a.bindCamera();
                }
                break;
            case 2:
                if (a.photoBytes != null) {
                    a.resetCapture();
                    a.bindCamera();
                } else if (!a.captureInProgress && a.imageCapture != null) {
                    // The result arrives through the capture pipeline as DispatchRunnable2 kind 25,
                    // or ActivityTask on failure; both clear captureInProgress.
                    a.captureInProgress = true;
                    a.shootButton.setEnabled(false);
                    a.imageCapture.takePicture(a.executor, a);
                }
                break;
            default: {
                byte[] bytes = a.photoBytes;
                if (bytes == null) {
                    break;
                }
                // The bytes go to the store only while it still belongs to this capture; the store
                // then owns them, so the activity drops its reference instead of wiping them.
                CaptureStore store = MemoryCameraActivity.captureRegistry;
                boolean owned;
                synchronized (store) {
                    owned = Equality.areEqual(store.currentId, a.captureId);
                    if (owned) {
                        store.data = bytes;
                    }
                }
                if (owned) {
                    a.photoBytes = null;
                    a.photoConfirmed = true;
                    a.setResult(Activity.RESULT_OK);
                }
                a.finish();
                break;
            }
        }
        return UnitResult.INSTANCE;
    }
}
