// Stand-in for flutter-webrtc's AnyThreadResult (com.valsaza.webrtc.utils): a method result usable from any thread.
package com.valsaza.webrtc.utils;

import io.flutter.plugin.common.MethodChannel;

public class AnyThreadResult {
    public MethodChannel.Result result;

    /** The main-thread half of error(): hands the error to the wrapped result. */
    public static void a(AnyThreadResult wrapper, String code, String message, Object details) {
        wrapper.result.error(code, message, details);
    }
}
