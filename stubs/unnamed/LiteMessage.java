// Stand-in for protobuf-lite's GeneratedMessageLite, called here under the name LiteMessage.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage implements MessagePrototype {
    /** Default instances by message class, as registered from each class's static block. */
    public static final ConcurrentHashMap defaultInstances = new ConcurrentHashMap();
    public UnknownFieldStore unknownFields = UnknownFieldStore.EMPTY;

    public static void registerDefaultInstance(Class type, LiteMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /** method is the MethodToInvoke ordinal plus one. */
    public abstract Object dynamicMethod(int method, LiteMessage arg);
}
