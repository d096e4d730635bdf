// Stand-in for androidx.fragment's FragmentManager.isLoggingEnabled, called here under the name FragmentLog.
package unnamed;

import android.util.Log;

public final class FragmentLog {
    public static boolean isLoggable(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
