// Stand-in for flutter-webrtc's Callback (com.valsaza.webrtc.utils.Callback).
package com.valsaza.webrtc.utils;

public interface Callback {
    void invoke(Object... args);
}
