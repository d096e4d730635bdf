// Stand-in for androidx.lifecycle's LifecycleObserver, whose @OnLifecycleEvent methods are called by reflection, called here under the name LifecycleObserverBase.
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface LifecycleObserverBase extends LifecycleObserver {
}
