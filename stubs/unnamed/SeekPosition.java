// Stand-in for Media3's SeekPoint (androidx.media3.extractor.SeekPoint), called here under the name SeekPosition.
package unnamed;

public final class SeekPosition {
    /** Time 0 at byte 0. */
    public static final SeekPosition START = new SeekPosition(0, 0);

    public final long timeUs;
    /** Byte position in the stream. */
    public final long position;

    public SeekPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
