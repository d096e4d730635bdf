// Stand-in for Guava's Ordering (com.google.common.collect.Ordering), called here under the name SortOrder.
package unnamed;

import java.util.Comparator;

public final class SortOrder implements Comparator {
    public final Comparator comparator;

    public SortOrder(Comparator comparator) {
        this.comparator = comparator;
    }

    public int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }

    /** The reverse ordering. */
    public SortOrder inverted() {
        return new SortOrder(comparator.reversed());
    }
}
