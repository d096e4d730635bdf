// Stand-in for Media3's ExoPlayerImpl as its audio-session task sees it, called here under the name
// MediaPlayerCore.
package unnamed;

import android.content.Context;

public class MediaPlayerCore {
    public final Context context;
    /** The audio session id, with one copy per looper. */
    public final ThreadStateHolder audioSessionState;
    public final Internal internalPlayer;

    public MediaPlayerCore(Context context, ThreadStateHolder audioSessionState, LooperHandler playbackHandler) {
        this.context = context;
        this.audioSessionState = audioSessionState;
        this.internalPlayer = new Internal(playbackHandler);
    }

    /** The playback thread's side (ExoPlayerImplInternal); its handler takes the player's messages. */
    public static final class Internal {
        public final LooperHandler handler;

        public Internal(LooperHandler handler) {
            this.handler = handler;
        }
    }
}
