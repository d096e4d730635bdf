// Stand-in for Media3's DrmSessionManager, called here under the name DrmSessionManager: records the player it serves
// and how often it is prepared.
package unnamed;

import android.os.Looper;

public class DrmSessionManager {
    public PlayerId playerId;
    /** Prepares not yet released. */
    public int prepareCount;

    /** setPlayer. */
    public void setPlayer(Looper playbackLooper, PlayerId playerId) {
        this.playerId = playerId;
    }

    /** prepare. */
    public void prepare() {
        prepareCount++;
    }

    public void release() {
        prepareCount--;
    }
}
