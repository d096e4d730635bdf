package unnamed;

import com.galdavia.galdavia_app.MemoryCameraActivity;

/**
 * Runs on the camera screen's UI thread when a capture fails: kind 0 when the taken image could not
 * be processed, kind 1 when the camera reported an error. Either way shooting is allowed again, on a
 * screen that is still shown.
 */
public final class ActivityTask implements Runnable {
    public final MemoryCameraActivity activity;
    public final int kind;

    public ActivityTask(MemoryCameraActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.captureInProgress = false;
        if (activity.stopped || activity.isFinishing()) {
            return;
        }
        activity.hintView.setText(kind == 0 ? "照片处理失败，请重拍" : "拍照失败，请重试");
        activity.shootButton.setEnabled(true);
    }
}
