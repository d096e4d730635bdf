// Stand-in for gson's ConstructorConstructor (com.google.gson.internal): the two ways its constructors build
// an instance, called here under their compiled names s (no-args constructor) and e (no constructor at all).
package com.google.gson.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public final class ConstructorConstructor {
    /** Calls the type's no-args constructor; what it throws is rethrown unchecked. */
    public static Object s(Constructor<?> constructor) {
        try {
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to invoke no-args constructor " + constructor, e);
        }
    }

    /** Allocates an instance without running any constructor (fields keep their zero values). */
    public static Object e(Class<?> type) {
        try {
            Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
            Field field = unsafeType.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return unsafeType.getMethod("allocateInstance", Class.class).invoke(field.get(null), type);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Unable to create instance of " + type, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create instance of " + type, e);
        }
    }
}
