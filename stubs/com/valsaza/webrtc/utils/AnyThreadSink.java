// Stand-in for flutter-webrtc's AnyThreadSink (com.valsaza.webrtc.utils): an event sink usable from any thread.
package com.valsaza.webrtc.utils;

public class AnyThreadSink {
    /** The Dart-side event sink it wraps. */
    public interface EventSink {
        void error(String code, String message, Object details);
    }

    public EventSink sink;

    /** The main-thread half of error(): hands the error to the wrapped sink. */
    public static void b(AnyThreadSink wrapper, String code, String message, Object details) {
        wrapper.sink.error(code, message, details);
    }
}
