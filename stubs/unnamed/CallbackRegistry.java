// Stand-in for androidx.lifecycle's ClassesInfoCache, called here under the name CallbackRegistry.
package unnamed;

import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CallbackRegistry {
    public static final CallbackRegistry instance = new CallbackRegistry();

    /**
     * ReflectiveCallbacks by observer class.
     */
    public final HashMap cache = new HashMap();

    /**
     * Collects the class's @OnLifecycleEvent methods (methods, or the declared ones when null)
     * by event, and caches the result for the class.
     */
    public ReflectiveCallbacks createCallbacks(Class klass, Method[] methods) {
        ReflectiveCallbacks callbacks = new ReflectiveCallbacks();
        for (Method method : methods != null ? methods : klass.getDeclaredMethods()) {
            OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
            if (annotation == null) {
                continue;
            }
            method.setAccessible(true);
            LifecycleEvent event = LifecycleEvent.valueOf(annotation.value().name());
            List list = (List) callbacks.handlers.get(event);
            if (list == null) {
                list = new ArrayList();
                callbacks.handlers.put(event, list);
            }
            list.add(method);
        }
        cache.put(klass, callbacks);
        return callbacks;
    }
}
