// Stand-in for the Flutter engine's ActivityPluginBinding (io.flutter.embedding.engine.plugins.activity):
// the activity a plugin is attached to, and the listeners FlutterActivity forwards its callbacks to.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;
import io.flutter.plugin.common.PluginRegistry;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityPluginBinding {
    public final Activity activity;
    public final List<PluginRegistry.ActivityResultListener> activityResultListeners = new CopyOnWriteArrayList<>();
    public final List<PluginRegistry.RequestPermissionsResultListener> permissionListeners = new CopyOnWriteArrayList<>();

    public ActivityPluginBinding(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
        activityResultListeners.add(listener);
    }

    public void removeActivityResultListener(PluginRegistry.ActivityResultListener listener) {
        activityResultListeners.remove(listener);
    }

    /**
     * No add method exists for permission listeners, so this list stays empty and removing does
     * nothing, unlike the engine's binding, where such listeners can be added.
     */
    public void removeRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
        permissionListeners.remove(listener);
    }

    /** True when some listener handled the result. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (PluginRegistry.ActivityResultListener l : activityResultListeners) {
            handled |= l.onActivityResult(requestCode, resultCode, data);
        }
        return handled;
    }
}
