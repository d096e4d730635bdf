// Stand-in for a lambda of flutter-webrtc's audio switch manager, called here under the name EngineConfig: the
// audio engine's focus listener (kind 1); nothing in the tree acts on focus changes.
package unnamed;

import android.media.AudioManager;

public final class EngineConfig implements AudioManager.OnAudioFocusChangeListener {
    public EngineConfig(int kind) {
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
    }
}
