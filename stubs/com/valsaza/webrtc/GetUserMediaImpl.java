// Stand-in for flutter-webrtc's GetUserMediaImpl (com.valsaza.webrtc.GetUserMediaImpl): its permission and
// screen-capture consent answers.
package com.valsaza.webrtc;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.valsaza.webrtc.utils.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetUserMediaImpl {
    /** The screen-capture consent answer: goes on only when it was granted. */
    public static void a(GetUserMediaImpl impl, Integer resultCode, Runnable next) {
        if (resultCode != null && resultCode == Activity.RESULT_OK) {
            next.run();
        }
    }

    /** The permission answer: success with the asked list when every one was granted, else error with the denied ones. */
    public static void b(ArrayList permissions, Callback success, Callback error, String[] requested, int[] grantResults) {
        List<String> asked = Arrays.asList(requested);
        ArrayList<Object> denied = new ArrayList<>();
        for (Object permission : permissions) {
            int index = asked.indexOf(permission);
            if (index < 0 || grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            success.invoke(permissions);
        } else {
            error.invoke(denied);
        }
    }
}
