// Stand-in for Media3's MediaPeriodId (androidx.media3.exoplayer.source), called here under the name PeriodId.
package unnamed;

public final class PeriodId {
    public final Object periodUid;
    /** -1 when the period is not an ad. */
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    public boolean isSameAs(PeriodId other) {
        return Equality.areEqual(periodUid, other.periodUid) && adGroupIndex == other.adGroupIndex;
    }
}
