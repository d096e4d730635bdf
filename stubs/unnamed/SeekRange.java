// Stand-in for Media3's SeekMap.SeekPoints, called here under the name SeekRange.
package unnamed;

public final class SeekRange {
    public final SeekPosition first;
    /** Same as first when there is a single point. */
    public final SeekPosition second;

    public SeekRange(SeekPosition first, SeekPosition second) {
        this.first = first;
        this.second = second;
    }
}
