// Stand-in for androidx.lifecycle's LifecycleRegistry, called here under the name LifecycleDispatcher.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class LifecycleDispatcher {
    public final List<Consumer<LifecycleEvent>> observers = new CopyOnWriteArrayList<>();

    public void dispatch(LifecycleEvent event) {
        for (Consumer<LifecycleEvent> observer : observers) {
            observer.accept(event);
        }
    }
}
