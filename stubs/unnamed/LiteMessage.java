// Stand-in for protobuf-lite's GeneratedMessageLite, called here under the names LiteMessage and k33.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage implements MessagePrototype {
    /** Default instances by message class, as registered from each class's static block. */
    public static final ConcurrentHashMap defaultInstances = new ConcurrentHashMap();
    public UnknownFieldStore unknownFields = UnknownFieldStore.EMPTY;

    /** registerDefaultInstance. */
    public static void h(Class type, LiteMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** dynamicMethod: method is the MethodToInvoke ordinal plus one. */
    public abstract Object m(int method, LiteMessage arg);
}
