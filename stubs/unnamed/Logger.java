// Stand-in for CameraX's Logger (androidx.camera.core.Logger), called here under the name Logger.
package unnamed;

import android.util.Log;

public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
