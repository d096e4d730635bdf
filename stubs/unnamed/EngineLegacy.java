// Stand-in for audioswitch's LegacyAudioSwitch (com.twilio.audioswitch), called here under the name EngineLegacy:
// the engine before API 31, which routes with the speakerphone and Bluetooth SCO switches.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

public final class EngineLegacy extends AudioEngine {
    public final Context context;
    public final AudioManager audioManager;
    /** Refreshes on headset plugs and Bluetooth SCO changes. */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    /**
     * The loggingEnabled argument is ignored in this stub, whereas audioswitch uses it to switch
     * its logging on.
     */
    public EngineLegacy(Context context, boolean loggingEnabled, EngineConfig focusListener, List devices) {
        this(context, (AudioManager) context.getSystemService(Context.AUDIO_SERVICE), focusListener, devices);
    }

    private EngineLegacy(Context context, AudioManager audioManager, EngineConfig focusListener, List devices) {
        super(new AudioPolicy(context, null, audioManager, focusListener), devices);
        this.context = context;
        this.audioManager = audioManager;
    }

    @Override
    public final List<HeadsetBase> listDevices() {
        List<HeadsetBase> devices = new ArrayList<>();
        // Bluetooth is listed whenever SCO or A2DP audio is on, unlike audioswitch, which lists a
        // Bluetooth headset found through its headset profile connection.
        if (this.audioManager.isBluetoothScoOn() || this.audioManager.isBluetoothA2dpOn()) {
            devices.add(new HeadsetName("Bluetooth"));
        }
        if (this.audioManager.isWiredHeadsetOn()) {
            devices.add(new WiredHeadset());
        }
        if (this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            devices.add(new Earpiece());
        }
        devices.add(new Speakerphone());
        return devices;
    }

    @Override
    public final void route(HeadsetBase device) {
        boolean bluetooth = device instanceof HeadsetName;
        this.audioManager.setSpeakerphoneOn(device instanceof Speakerphone);
        if (bluetooth) {
            this.audioManager.startBluetoothSco();
        } else {
            this.audioManager.stopBluetoothSco();
        }
        this.audioManager.setBluetoothScoOn(bluetooth);
    }

    @Override
    public final void watch(boolean on) {
        if (on) {
            IntentFilter filter = new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
            filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
            this.context.registerReceiver(this.receiver, filter);
        } else {
            this.context.unregisterReceiver(this.receiver);
        }
    }
}
