// Stand-in for Media3's HLS playlist-refresh listener (TaskRunnable kind 12 reloads a tracked playlist), called here under the name PlaylistRefresher.
package unnamed;

public final class PlaylistRefresher {
    public final OwnerRef owner;

    public PlaylistRefresher(OwnerRef owner) {
        this.owner = owner;
    }
}
