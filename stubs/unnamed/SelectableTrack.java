// Stand-in for Media3's selectable track info (DefaultTrackSelector), called here under the name
// SelectableTrack: groups are ordered by their first tracks.
package unnamed;

public interface SelectableTrack {
    int compareAgainst(SelectableTrack other);
}
