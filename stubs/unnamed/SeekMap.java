// Stand-in for Media3's SeekMap (androidx.media3.extractor.SeekMap), also called here under the name SeekIndex.
package unnamed;

public interface SeekMap {
    boolean isSeekable();

    /** -9223372036854775807 (C.TIME_UNSET) when unknown. */
    long getDurationUs();

    /** The points to seek to for timeUs: one, or two that bracket it. */
    SeekRange getSeekPoints(long timeUs);
}
