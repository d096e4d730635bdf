// Stand-in for androidx.lifecycle's LifecycleEventObserver, called here under the name LifecycleEventListener.
package unnamed;

public interface LifecycleEventListener {
    void onStateChanged(LifecycleHost host, LifecycleEvent event);
}
