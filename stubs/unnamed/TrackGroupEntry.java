// Stand-in for a track group's entry ordered by groupOrder (MultiKeyComparator kind 5).
package unnamed;

public final class TrackGroupEntry {
    public final int groupOrder;

    public TrackGroupEntry(int groupOrder) {
        this.groupOrder = groupOrder;
    }
}
