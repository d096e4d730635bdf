// Stand-in for Media3's Format (androidx.media3.common.Format), called here under the name TrackFormat:
// the audio fields the spatializer reads and the quality value tracks are ranked by.
package unnamed;

public final class TrackFormat {
    public final String mimeType;
    /** -1 when unset, as are channelMask and sampleRate. */
    public final int channelCount;
    public final int channelMask;
    public final int sampleRate;
    public final int qualityValue;

    public TrackFormat(String mimeType, int channelCount, int channelMask, int sampleRate, int qualityValue) {
        this.mimeType = mimeType;
        this.channelCount = channelCount;
        this.channelMask = channelMask;
        this.sampleRate = sampleRate;
        this.qualityValue = qualityValue;
    }
}
