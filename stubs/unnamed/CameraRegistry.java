// Stand-in for CameraX's CameraRepository (androidx.camera.core.impl), called here under the name
// CameraRegistry: the cameras by id, and those still releasing during deinit.
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CameraRegistry {
    public final Object lock = new Object();
    public final Map<String, CameraUnit> cameras = new LinkedHashMap<>();
    public final Set<CameraUnit> releasingCameras = new HashSet<>();
    /** Set while a deinit is in progress. */
    public AsyncResult deinitFuture;
    public FutureCompleter deinitCompleter;
}
