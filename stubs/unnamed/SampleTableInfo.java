// Stand-in for Media3's FlacStreamMetadata, called here under the name SampleTableInfo.
package unnamed;

public final class SampleTableInfo {
    public final int sampleRate;
    /** 0 when unknown. */
    public final long totalSamples;
    /** Sample numbers and byte offsets of the seek points (kind 29); null when the stream has none. */
    public final BoundedCache seekTable;

    public SampleTableInfo(int sampleRate, long totalSamples, BoundedCache seekTable) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
    }

    /** -9223372036854775807 (C.TIME_UNSET) when the sample count is unknown. */
    public long getDurationUs() {
        return totalSamples == 0 ? -9223372036854775807L : totalSamples * 1000000 / sampleRate;
    }
}
