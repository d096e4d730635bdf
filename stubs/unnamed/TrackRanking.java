// Stand-in for Media3's track-value ordering (DefaultTrackSelector), called here under the name
// TrackRanking: ORDER sorts format values ascending with unset (-1) first, as MultiKeyComparator kind 4.
package unnamed;

public final class TrackRanking {
    public static final SortOrder ORDER = new SortOrder(new MultiKeyComparator(4));
}
