// Stand-in for flutter-webrtc's LocalTrack (com.valsaza.webrtc.LocalTrack): a local media track by id.
package com.valsaza.webrtc;

public class LocalTrack {
    public final String id;
    public boolean enabled = true;

    public LocalTrack(String id) {
        this.id = id;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
