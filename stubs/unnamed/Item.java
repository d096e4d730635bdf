// Stand-in for Media3's MediaSource.MediaPeriodId, called here under the name Item.
package unnamed;

public final class Item {
    public final Object periodUid;

    public Item(Object periodUid) {
        this.periodUid = periodUid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Item && Equality.areEqual(periodUid, ((Item) o).periodUid);
    }

    @Override
    public int hashCode() {
        return periodUid == null ? 0 : periodUid.hashCode();
    }
}
