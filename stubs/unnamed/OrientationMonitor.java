// Stand-in for CameraX's RotationProvider (androidx.camera.view), called here under the name
// OrientationMonitor: turns device orientation into a surface rotation and tells its observers.
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

public class OrientationMonitor {
    public final Object lock = new Object();
    /** Each observer gets the new rotation (Surface.ROTATION_*) on its executor. */
    public final Map<IntConsumer, Executor> observers = new LinkedHashMap<>();
    public final OrientationEventListener orientationListener;
    /** -1 while unknown. */
    public int rotation = -1;

    public OrientationMonitor(Context context) {
        orientationListener = new OrientationEventListener(context) {
            @Override public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                int r = degrees >= 315 || degrees < 45 ? 0 : degrees >= 225 ? 1 : degrees >= 135 ? 2 : 3;
                synchronized (lock) {
                    if (r == rotation) return;
                    rotation = r;
                    for (Map.Entry<IntConsumer, Executor> e : observers.entrySet()) e.getValue().execute(() -> e.getKey().accept(r));
                }
            }
        };
    }
}
