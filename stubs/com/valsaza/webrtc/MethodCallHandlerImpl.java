// Stand-in for flutter-webrtc's MethodCallHandlerImpl (com.valsaza.webrtc.MethodCallHandlerImpl): its answer to
// the requestPermissions call.
package com.valsaza.webrtc;

import com.valsaza.webrtc.utils.Callback;

import java.util.ArrayList;

public class MethodCallHandlerImpl {
    /** Same rule as getUserMedia: every asked permission must have been granted. */
    public static void d(ArrayList permissions, Callback success, Callback error, String[] requested, int[] grantResults) {
        GetUserMediaImpl.b(permissions, success, error, requested, grantResults);
    }
}
