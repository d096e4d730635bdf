// Stand-in for a lambda of flutter-webrtc's audio switch manager, called here under the name EngineListener: the
// audio engine's device listener (kind 6), which keeps the last device list and selection it was told.
package unnamed;

import java.util.List;

public final class EngineListener {
    public final int kind;
    public List devices;
    public HeadsetBase selected;

    public EngineListener(int kind) {
        this.kind = kind;
    }

    public final void onDevicesChanged(List devices, HeadsetBase selected) {
        this.devices = devices;
        this.selected = selected;
    }
}
