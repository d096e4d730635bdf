// Stand-in for a holder of an entry with an ordinal value (MultiKeyComparator kind 14).
package unnamed;

public final class EntryHolder {
    public final Entry entry;

    public EntryHolder(Comparable ordinalValue) {
        this.entry = new Entry(ordinalValue);
    }

    public static final class Entry {
        public final Comparable ordinalValue;

        public Entry(Comparable ordinalValue) {
            this.ordinalValue = ordinalValue;
        }
    }
}
