// Stand-in for Media3's MediaSourceEventListener (androidx.media3.exoplayer.source), called here under the
// name oa1: b is onDownstreamFormatChanged.
package unnamed;

public interface oa1 {
    void b(int windowIndex, ia1 mediaPeriodId, LoadData mediaLoadData);
}
