// Stand-in for Media3's MediaSourceEventListener (androidx.media3.exoplayer.source), called here under the
// name MediaSourceEventListener.
package unnamed;

public interface MediaSourceEventListener {
    void onDownstreamFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, LoadData mediaLoadData);
}
