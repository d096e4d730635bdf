// Stand-in for Media3's video track info (DefaultTrackSelector), called here under the name ScoredTrack:
// the flags and metrics MultiKeyComparator kinds 6, 9 and 10 rank tracks by.
package unnamed;

public final class ScoredTrack {
    public boolean eligible;
    public boolean supported;
    public boolean favoured;
    public boolean hasKeyMatch;
    public boolean keyComparable;
    public boolean preferredFlag;
    public int keyRank;
    public int primaryMetric;
    public int secondaryMetric;

    /** Ranks by eligible, then supported, then a key match; true ranks higher each time. */
    public static int compareOverall(ScoredTrack a, ScoredTrack b) {
        return CompareChain.START.compareFlags(a.eligible, b.eligible).compareFlags(a.supported, b.supported)
                .compareFlags(a.hasKeyMatch, b.hasKeyMatch).result();
    }
}
