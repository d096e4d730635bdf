// Stand-in for Media3's Log (androidx.media3.common.util.Log), called here under the name PlayerLog.
package unnamed;

import android.util.Log;

public final class PlayerLog {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
