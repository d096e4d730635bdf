// Stand-in for Media3's DecoderCounters (androidx.media3.exoplayer), called here under the name DecoderStats.
package unnamed;

public class DecoderStats {
    public int droppedCount;
    public int renderedCount;
}
