// Stand-in for CameraX's shutdown lambdas (androidx.camera.core), called here under the name IndexedTask.
// Kind 17: a camera finished releasing; the last one ends the registry's deinit. Kind 19: the runtime's
// shutdown is done.
package unnamed;

public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 17) {
            CameraRegistry registry = (CameraRegistry) first;
            synchronized (registry.lock) {
                registry.releasingCameras.remove(second);
                if (registry.releasingCameras.isEmpty()) {
                    registry.deinitCompleter.set(null);
                    registry.deinitCompleter = null;
                    registry.deinitFuture = null;
                }
            }
        } else {
            ((FutureCompleter) second).set(null);
        }
    }
}
