package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.galdavia.galdavia_app.MemoryCameraActivity;

/**
 * The camera screen's two callbacks: the camera permission result, which requests the camera
 * provider when granted, and the window insets, which pad the root layout clear of the system bars.
 */
public final class CameraActivityCallback implements ResultLauncher.Callback, View.OnApplyWindowInsetsListener {
    public final MemoryCameraActivity activity;

    public CameraActivityCallback(MemoryCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object granted) {
        MemoryCameraActivity activity = this.activity;
        if (activity.stopped || activity.isFinishing()) {
            return;
        }
        if (Boolean.TRUE.equals(granted)) {
            PendingResult providerResult = CameraProviders.request(activity);
            providerResult.whenReady(new TaskRunnable(29, activity, providerResult), MainExecutors.of(activity));
        } else {
            // Without the permission only cancelling is left.
            activity.hintView.setText("\u672a\u83b7\u5f97\u76f8\u673a\u6743\u9650\uff0c\u53ef\u53d6\u6d88\u8fd4\u56de");
        }
    }

    /**
     * Keeps the layout's own padding (16, 12, 16, 16 dp) and adds the system bar insets to it.
     */
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        android.graphics.Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        view.setPadding(activity.dpToPx(16) + bars.left, activity.dpToPx(12) + bars.top,
                activity.dpToPx(16) + bars.right, activity.dpToPx(16) + bars.bottom);
        return insets;
    }
}
