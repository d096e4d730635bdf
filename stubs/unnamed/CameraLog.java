// Stand-in for CameraX's Logger (androidx.camera.core.Logger), called here under the name CameraLog.
package unnamed;

import android.util.Log;

public final class CameraLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
