// Stand-in for Media3's MediaSource.MediaPeriodId, called here ia1.
package unnamed;

public final class ia1 {
    public ia1(Object periodUid) {
    }
}
