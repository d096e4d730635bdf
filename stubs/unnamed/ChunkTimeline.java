// Stand-in for Media3's SsManifest.StreamElement (smooth streaming), called here under the name ChunkTimeline:
// the chunk start times of one stream.
package unnamed;

public final class ChunkTimeline {
    public final int chunkCount;
    public final long[] startTimes;
    public final long lastChunkDurationUs;

    public ChunkTimeline(long[] startTimes, long lastChunkDurationUs) {
        this.chunkCount = startTimes.length;
        this.startTimes = startTimes;
        this.lastChunkDurationUs = lastChunkDurationUs;
    }

    /** A chunk lasts until the next one starts; the last one lasts lastChunkDurationUs. */
    public long getDuration(int index) {
        return index == chunkCount - 1 ? lastChunkDurationUs : startTimes[index + 1] - startTimes[index];
    }
}
