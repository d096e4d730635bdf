// Stand-in for audioswitch's AudioDeviceManager (com.twilio.audioswitch), called here under the name AudioPolicy:
// it takes the audio focus and communication mode for a call and gives them back afterwards.
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioPolicy {
    public final AudioManager audioManager;
    public final AudioManager.OnAudioFocusChangeListener focusListener;
    public int savedMode;

    public AudioPolicy(Context context, ThreadConfig logger, AudioManager audioManager, AudioManager.OnAudioFocusChangeListener focusListener) {
        this.audioManager = audioManager;
        this.focusListener = focusListener;
    }

    public final void activate() {
        this.savedMode = this.audioManager.getMode();
        this.audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
    }

    public final void deactivate() {
        this.audioManager.setMode(this.savedMode);
        this.audioManager.abandonAudioFocus(this.focusListener);
    }
}
