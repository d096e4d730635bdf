// Stand-in for ExoPlayerImpl's ComponentListener (the video renderer's events to the player), called here under the name ListenerRelay.
package unnamed;

public class ListenerRelay {
    public final PlayerWrapper player;

    public ListenerRelay(PlayerWrapper player) {
        this.player = player;
    }
}
