// Stand-in for the listener side of Media3's ExoPlayerImpl (androidx.media3.exoplayer), called here under
// the name PlayerHolder: it reaches the player's current state.
package unnamed;

public class PlayerHolder {
    public final Player player;

    public PlayerHolder(Player player) {
        this.player = player;
    }

    /** The player state read when a listener event is sent. */
    public static class Player {
        public MediaInfo mediaMetadata;
    }
}
