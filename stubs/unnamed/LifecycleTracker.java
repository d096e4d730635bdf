// Stand-in for androidx.lifecycle's Lifecycle (its observer list), called here under the name LifecycleTracker.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleTracker {
    public final List<LifecycleEventListener> listeners = new CopyOnWriteArrayList<>();

    public void removeListener(LifecycleEventListener listener) {
        listeners.remove(listener);
    }
}
