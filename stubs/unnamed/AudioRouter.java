// Stand-in for audioswitch's communication-device manager for API 31+ (com.twilio.audioswitch), called here under
// the name AudioRouter: it maps AudioManager's communication devices to audio devices, selects one, and reports
// device changes on its handler.
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class AudioRouter extends AudioDeviceCallback {
    public final AudioManager audioManager;
    public final Handler handler;
    public Runnable onChange;

    public AudioRouter(AudioManager audioManager, Handler handler, ThreadConfig logger) {
        this.audioManager = audioManager;
        this.handler = handler;
    }

    /** The audio device for a platform device, or null for a kind calls do not use. */
    public static HeadsetBase deviceOf(AudioDeviceInfo info) {
        switch (info.getType()) {
            case AudioDeviceInfo.TYPE_BUILTIN_EARPIECE:
                return new Earpiece();
            case AudioDeviceInfo.TYPE_BUILTIN_SPEAKER:
                return new Speakerphone();
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return new WiredHeadset();
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_BLE_HEADSET:
                return new HeadsetName(String.valueOf(info.getProductName()));
            default:
                return null;
        }
    }

    /** The devices calls can use, each name once. */
    public final List<HeadsetBase> listDevices() {
        List<HeadsetBase> devices = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (AudioDeviceInfo info : this.audioManager.getAvailableCommunicationDevices()) {
            HeadsetBase device = deviceOf(info);
            if (device != null && !names.contains(device.getName())) {
                names.add(device.getName());
                devices.add(device);
            }
        }
        return devices;
    }

    public final void route(HeadsetBase device) {
        for (AudioDeviceInfo info : this.audioManager.getAvailableCommunicationDevices()) {
            HeadsetBase candidate = deviceOf(info);
            if (candidate != null && candidate.getName().equals(device.getName())) {
                this.audioManager.setCommunicationDevice(info);
                return;
            }
        }
    }

    public final void watch(Runnable onChange) {
        this.onChange = onChange;
        if (onChange != null) {
            this.audioManager.registerAudioDeviceCallback(this, this.handler);
        } else {
            this.audioManager.unregisterAudioDeviceCallback(this);
        }
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] added) {
        if (this.onChange != null) {
            this.onChange.run();
        }
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removed) {
        if (this.onChange != null) {
            this.onChange.run();
        }
    }
}
