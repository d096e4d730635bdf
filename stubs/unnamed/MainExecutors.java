// Stand-in for AndroidX core's ContextCompat.getMainExecutor, called here under the name MainExecutors.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class MainExecutors {
    public static Executor of(Context context) {
        return context.getMainExecutor();
    }
}
