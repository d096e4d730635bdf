// Stand-in for the Flutter engine's DartExecutor (io.flutter.embedding.engine.dart): the messenger between
// Java and the Dart side, which a test or the launcher plays through callFromDart and setDartHandler.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.concurrent.ConcurrentHashMap;

public final class DartExecutor implements BinaryMessenger {
    public final ConcurrentHashMap<String, MethodChannel.MethodCallHandler> javaHandlers = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, MethodChannel.MethodCallHandler> dartHandlers = new ConcurrentHashMap<>();
    /** The entrypoint last executed, null until then. */
    public volatile DartEntrypoint entrypoint;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        this.entrypoint = entrypoint;
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) javaHandlers.remove(channel);
        else javaHandlers.put(channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result result) {
        deliver(dartHandlers.get(channel), call, result);
    }

    /** Dart calls a Java handler; as in the engine, a thrown exception is answered as an error. */
    public void callFromDart(String channel, String method, Object arguments, MethodChannel.Result result) {
        deliver(javaHandlers.get(channel), new MethodCall(method, arguments), result);
    }

    /** Sets (or clears, with null) the Dart side's answer to Java's invokeMethod calls on a channel. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) dartHandlers.remove(channel);
        else dartHandlers.put(channel, handler);
    }

    private static void deliver(MethodChannel.MethodCallHandler handler, MethodCall call, MethodChannel.Result result) {
        MethodChannel.Result reply = result != null ? result : new MethodChannel.Result() {
            @Override public void success(Object value) {}
            @Override public void error(String code, String message, Object details) {}
            @Override public void notImplemented() {}
        };
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        try {
            handler.onMethodCall(call, reply);
        } catch (RuntimeException e) {
            reply.error("error", e.getMessage(), null);
        }
    }

    public static final class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
