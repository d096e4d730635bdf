// Stand-in for Media3's MediaSource.MediaPeriodId, called here under the name MediaPeriodId.
package unnamed;

public final class MediaPeriodId {
    public MediaPeriodId(Object periodUid) {
    }
}
