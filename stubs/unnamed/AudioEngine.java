// Stand-in for audioswitch's AbstractAudioSwitch (com.twilio.audioswitch), called here under the name AudioEngine:
// it lists the audio devices and routes a call's audio to the most preferred one.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AudioEngine {
    public final AudioPolicy policy;
    /** Device classes, most wanted first. */
    public List preferredDevices;
    public List<HeadsetBase> availableDevices = new ArrayList<>();
    public HeadsetBase selectedDevice;
    public boolean started;
    public boolean active;

    public AudioEngine(AudioPolicy policy, List preferredDevices) {
        this.policy = policy;
        this.preferredDevices = preferredDevices;
    }

    /** Device-change reports to the listener are not rebuilt: what it forwards to Dart lies outside this tree. */
    public final void setListener(EngineListener listener) {
    }

    /** Starts following device changes. */
    public final void start() {
        this.started = true;
        watch(true);
        refresh();
    }

    /** Takes the audio for a call with this preference order and routes it. */
    public final void configure(List preferredDevices) {
        this.preferredDevices = preferredDevices;
        if (!this.active) {
            this.policy.activate();
            this.active = true;
        }
        refresh();
    }

    public final void stop() {
        if (this.active) {
            this.policy.deactivate();
        }
        if (this.started) {
            watch(false);
        }
        this.active = false;
        this.started = false;
    }

    public final void refresh() {
        if (!this.started) {
            return;
        }
        List<HeadsetBase> devices = listDevices();
        Collections.sort(devices, new SwitchComparator(this.preferredDevices));
        HeadsetBase selected = devices.isEmpty() ? null : devices.get(0);
        this.availableDevices = devices;
        this.selectedDevice = selected;
        if (this.active && selected != null) {
            route(selected);
        }
    }

    public abstract List<HeadsetBase> listDevices();

    public abstract void route(HeadsetBase device);

    /** Follows device changes (on) or stops following them (off), calling refresh() on each. */
    public abstract void watch(boolean on);
}
