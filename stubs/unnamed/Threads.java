// Stand-in for CameraX's Threads (androidx.camera.core.impl.utils.Threads), called here under the name Threads.
package unnamed;

import android.os.Looper;

public final class Threads {
    public static void checkMainThread() {
        CameraChecks.checkState(Looper.getMainLooper().isCurrentThread(), "Not in application's main thread");
    }
}
