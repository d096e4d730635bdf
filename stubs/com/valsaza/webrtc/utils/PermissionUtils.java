// Stand-in for flutter-webrtc's PermissionUtils (com.valsaza.webrtc.utils): only its result callback type.
package com.valsaza.webrtc.utils;

public class PermissionUtils {
    /** Gets the answer to a runtime permission request. */
    public interface Callback {
        void invoke(String[] permissions, int[] grantResults);
    }
}
