// Stand-in for the library's cached SDK level, called here under the name CachedSdkLevel (VALUE is the level, null when unknown).
package unnamed;

import android.os.Build;

public final class CachedSdkLevel {
    public static final Integer VALUE = Build.VERSION.SDK_INT;
}
