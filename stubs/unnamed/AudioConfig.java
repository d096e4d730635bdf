// Stand-in for flutter-webrtc's audio switch settings (com.valsaza.webrtc.audio), called here under the name
// AudioConfig: the audio device classes a call prefers, most wanted first.
package unnamed;

import java.util.List;

public final class AudioConfig {
    public final List devices;

    public AudioConfig(List devices) {
        this.devices = devices;
    }
}
