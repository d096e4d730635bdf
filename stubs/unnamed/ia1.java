// Stand-in for Media3's MediaSource.MediaPeriodId, called here ia1.
package unnamed;

public final class ia1 {
    /** The uid of the period. */
    public final Object a;

    public ia1(Object periodUid) {
        this.a = periodUid;
    }
}
