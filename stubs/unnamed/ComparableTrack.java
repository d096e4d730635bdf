// Stand-in for Media3's comparable track scores (DefaultTrackSelector's track infos), called here under the
// name ComparableTrack: the greatest of a group is its best track.
package unnamed;

public abstract class ComparableTrack implements Comparable {
    public abstract int compareWith(ComparableTrack other);

    public final int compareTo(Object other) {
        return compareWith((ComparableTrack) other);
    }
}
