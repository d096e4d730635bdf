// Stand-in for the library's cached SDK level, called here under the name o01 (a is the level, null when unknown).
package unnamed;

import android.os.Build;

public final class o01 {
    public static final Integer a = Build.VERSION.SDK_INT;
}
