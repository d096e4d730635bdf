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
        MemoryCameraActivity activity = this.activity;
        switch (kind) {
            case 0:
                // RESULT_CANCELED; onStop then wipes the photo and releases the capture id.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            case 1:
                if (activity.hasBothCameras && activity.photoBytes == null && !activity.captureInProgress) {
                    activity.useFrontCamera = !activity.useFrontCamera;
                    activity.bindCamera();
                }
                break;
            case 2:
                if (activity.photoBytes != null) {
                    activity.resetCapture();
                    activity.bindCamera();
                } else if (!activity.captureInProgress && activity.imageCapture != null) {
                    // The result arrives through the capture pipeline as DispatchRunnable2 kind 25,
                    // or ActivityTask on failure; both clear captureInProgress.
                    activity.captureInProgress = true;
                    activity.shootButton.setEnabled(false);
                    activity.imageCapture.takePicture(activity.executor, activity);
                }
                break;
            default: {
                byte[] bytes = activity.photoBytes;
                if (bytes == null) {
                    break;
                }
                // The bytes go to the store only while it still belongs to this capture; the store
                // then owns them, so the activity drops its reference instead of wiping them.
                CaptureStore store = MemoryCameraActivity.captureRegistry;
                boolean owned;
                synchronized (store) {
                    owned = Equality.areEqual(store.currentId, activity.captureId);
                    if (owned) {
                        store.data = bytes;
                    }
                }
                if (owned) {
                    activity.photoBytes = null;
                    activity.photoConfirmed = true;
                    activity.setResult(Activity.RESULT_OK);
                }
                activity.finish();
                break;
            }
        }
        return UnitResult.INSTANCE;
    }
}
