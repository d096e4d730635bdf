// Stand-in for Media3's DrmSessionManager, called here ua0: records the player it serves and how often it is
// prepared.
package unnamed;

import android.os.Looper;

public class ua0 {
    public in1 playerId;
    /** Prepares not yet released. */
    public int prepareCount;

    /** setPlayer. */
    public void d(Looper playbackLooper, in1 playerId) {
        this.playerId = playerId;
    }

    /** prepare. */
    public void b() {
        prepareCount++;
    }

    public void release() {
        prepareCount--;
    }
}
