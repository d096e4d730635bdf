// Stand-in for androidx.lifecycle's ClassesInfoCache.CallbackInfo, called here under the name ReflectiveCallbacks.
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

public final class ReflectiveCallbacks {
    /**
     * Handler methods by LifecycleEvent.
     */
    public final HashMap handlers = new HashMap();

    /**
     * Calls each handler on target with no argument, the host, or the host and the event (as a
     * LifecycleEvent or androidx Lifecycle.Event), as the method declares. A null list calls nothing.
     */
    public static void invokeCallbacks(List handlers, LifecycleHost host, LifecycleEvent event, Object target) {
        if (handlers == null) {
            return;
        }
        for (Object handler : handlers) {
            Method method = (Method) handler;
            int count = method.getParameterCount();
            Object[] args = count == 0 ? new Object[0] : count == 1 ? new Object[]{host}
                    : new Object[]{host, method.getParameterTypes()[1] == LifecycleEvent.class ? event : Lifecycle.Event.valueOf(event.name())};
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
