// Stand-in for Media3's ExoPlayer wrapper around ExoPlayerImpl, called here under the name PlayerWrapper.
package unnamed;

public class PlayerWrapper {
    public final PlayerState state;

    public PlayerWrapper(PlayerState state) {
        this.state = state;
    }
}
