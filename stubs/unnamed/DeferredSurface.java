// Stand-in for CameraX's DeferrableSurface (androidx.camera.core.impl), called here under the name DeferredSurface.
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/** A surface whose use is counted; it terminates once closed and no longer used. */
public class DeferredSurface {
    public static final AtomicInteger activeCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final Object lock = new Object();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public boolean closed;
    public int useCount;

    public void logCounts(int active, int total, String message) {
        CameraLog.debug("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + active + "](" + this + "}");
    }
}
