// Stand-in for Guava's ImmutableList (com.google.common.collect.ImmutableList, with RegularImmutableList),
// called here under the names Payload, PeriodList, ImmutableSequence, FrozenList, ImmutableListBase and FixedList.
package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

public class Payload extends AbstractList implements RandomAccess {
    public static final Payload EMPTY = new Payload(new Object[0], 0);
    public final transient Object[] array;
    public final transient int count;

    /** For views, which override the accessors. */
    protected Payload() {
        this(null, 0);
    }

    /** Shares the array; only its first count slots are the list. */
    public Payload(Object[] array, int count) {
        this.array = array;
        this.count = count;
    }

    public static Payload copyOf(Collection collection) {
        if (collection instanceof Payload) {
            return (Payload) collection;
        }
        Object[] elements = collection.toArray();
        return Objects2.ofArray(elements.length, elements);
    }

    public Object[] backingArray() {
        return array;
    }

    public int startIndex() {
        return 0;
    }

    public int endIndex() {
        return count;
    }

    public int size() {
        return count;
    }

    public Object get(int i) {
        IndexChecks.checkIndex(i, count);
        return array[i];
    }

    public Payload subList(int from, int to) {
        IndexChecks.checkBounds(from, to, size());
        int length = to - from;
        return length == size() ? this : length == 0 ? EMPTY : new RangeView(this, from, length);
    }
}
