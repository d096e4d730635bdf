// Stand-in for the Flutter engine's PluginRegistry (io.flutter.plugin.common): the activity listener interfaces.
package io.flutter.plugin.common;

import android.content.Intent;

public interface PluginRegistry {
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface RequestPermissionsResultListener {
    }
}
