// Stand-in for flutter-webrtc's LocalTrack (com.valsaza.webrtc.LocalTrack): a local media track, which can be muted.
package com.valsaza.webrtc;

public class LocalTrack {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
