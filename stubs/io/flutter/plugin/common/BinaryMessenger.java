// Stand-in for the Flutter engine's BinaryMessenger (io.flutter.plugin.common); messages travel as objects, no codec.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sets (or clears, with null) the Java handler answering Dart's calls on a channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call from Java to the Dart side of a channel; result may be null. */
    void send(String channel, MethodCall call, MethodChannel.Result result);
}
