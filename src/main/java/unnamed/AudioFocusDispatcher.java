/*
 * Receives audio focus changes and re-dispatches each one, wrapped in a FocusChangeTask, through
 * ThreadUtils.post with a handler bound to the source handler's looper.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

public final class AudioFocusDispatcher implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager.OnAudioFocusChangeListener delegate;
    public final Handler handler;

    public AudioFocusDispatcher(AudioManager.OnAudioFocusChangeListener listener, Handler sourceHandler) {
        this.delegate = listener;
        // Only the looper is taken from sourceHandler; the new handler has no callback of its own.
        this.handler = new Handler(sourceHandler.getLooper(), null);
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        ThreadUtils.post(this.handler, new FocusChangeTask(this, i, 1));
    }
}
