/*
 * Adapts lifecycle events to one of four behaviours chosen by the constructor. Kind 0 forwards
 * each event to the matching DefaultLifecycleObserver method and then to an optional second
 * listener. Kind 1 waits for ON_START to trigger a start once. Kind 2 ties a task's activity to
 * start and stop and cancels it on destroy. Kind 3 runs reflectively found handlers for the event
 * and then those for ON_ANY.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class LifecycleEventAdapter implements LifecycleEventListener {
    /**
     * array holds the wrapped target and type its companion; the class of each depends on kind,
     * and onStateChanged casts accordingly.
     */
    public final Object array;
    public final int kind;
    public final Object type;

    public LifecycleEventAdapter(LifecycleBoundTask lifecycleBoundTask, TaskHost taskHost, LifecycleTracker lifecycleTracker) {
        this.kind = 2;
        this.array = lifecycleBoundTask;
        this.type = lifecycleTracker;
    }

    @Override
    public final void onStateChanged(LifecycleHost lifecycleHost, LifecycleEvent lifecycleEvent) {
        int i = this.kind;
        if (i != 0) {
            // Kind 1 acts only on ON_START: it removes itself from the tracker before calling
            // dispatchStart, so it does not stay registered for later events.
            if (i != 1) {
                // Kind 2 marks the task active on ON_START and inactive on ON_STOP; on ON_DESTROY
                // it cancels the task and unregisters this adapter from the tracker, and it
                // ignores other events.
                if (i != 2) {
                    // Kind 3: handlers for the exact event run before those registered for ON_ANY,
                    // and both get the same host, event and target.
                    HashMap hashMap = ((ReflectiveCallbacks) this.type).handlers;
                    ReflectiveCallbacks.invokeCallbacks((List) hashMap.get(lifecycleEvent), lifecycleHost, lifecycleEvent, this.array);
                    ReflectiveCallbacks.invokeCallbacks((List) hashMap.get(LifecycleEvent.ON_ANY), lifecycleHost, lifecycleEvent, this.array);
                } else if (lifecycleEvent == LifecycleEvent.ON_START) {
                    ((LifecycleBoundTask) this.array).setActive(true);
                } else if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    ((LifecycleBoundTask) this.array).setActive(false);
                } else if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    ((LifecycleBoundTask) this.array).cancel();
                    ((LifecycleTracker) this.type).removeListener(this);
                }
            } else if (lifecycleEvent == LifecycleEvent.ON_START) {
                ((LifecycleTracker) this.array).removeListener(this);
                ((ObjectBase) this.type).dispatchStart();
            }
        } else {
            // Kind 0 calls the observer method named after the event, so the observer sees the
            // event before the second listener does.
            switch (lifecycleEvent) {
                case ON_CREATE:
                    ((DefaultLifecycleObserver) this.array).onCreate(lifecycleHost);
                    break;
                case ON_START:
                    ((DefaultLifecycleObserver) this.array).onStart(lifecycleHost);
                    break;
                case ON_RESUME:
                    ((DefaultLifecycleObserver) this.array).onResume(lifecycleHost);
                    break;
                case ON_PAUSE:
                    ((DefaultLifecycleObserver) this.array).onPause(lifecycleHost);
                    break;
                case ON_STOP:
                    ((DefaultLifecycleObserver) this.array).onStop(lifecycleHost);
                    break;
                case ON_DESTROY:
                    ((DefaultLifecycleObserver) this.array).onDestroy(lifecycleHost);
                    break;
                case ON_ANY:
                    // ON_ANY is treated as invalid input here and returns before the second
                    // listener is called.
                    ErrorReporter2.report("ON_ANY must not been send by anybody");
                    return;
                default:
                    break;
            }
            // The second listener is optional; when it is null, only the observer receives the
            // event.
            LifecycleEventListener lifecycleListener = (LifecycleEventListener) this.type;
            if (lifecycleListener != null) {
                lifecycleListener.onStateChanged(lifecycleHost, lifecycleEvent);
            }
        }
    }

    public LifecycleEventAdapter(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleEventListener lifecycleListener) {
        this.kind = 0;
        Objects.requireNonNull(defaultLifecycleObserver);
        this.array = defaultLifecycleObserver;
        this.type = lifecycleListener;
    }

    public LifecycleEventAdapter(LifecycleTracker lifecycleTracker, ObjectBase objectBase) {
        this.kind = 1;
        this.array = lifecycleTracker;
        this.type = objectBase;
    }

    /**
     * Kind 3 looks up callbacks per observer class and builds them through the registry when the
     * cache has none for that class.
     */
    public LifecycleEventAdapter(LifecycleObserverBase lifecycleObserverBase) {
        this.kind = 3;
        this.array = lifecycleObserverBase;
        CallbackRegistry callbackRegistry = CallbackRegistry.instance;
        Class observerClass = lifecycleObserverBase.getClass();
        // reuse the cached callbacks for this observer class when present
        ReflectiveCallbacks callbacks = (ReflectiveCallbacks) callbackRegistry.cache.get(observerClass);
        this.type = callbacks == null ? callbackRegistry.createCallbacks(observerClass, null) : callbacks;
    }
}
