// Stand-in for Kotlin's IntProgressionIterator (kotlin.ranges), called here under the name IntIterator.
// Its state is public because callers step it by hand.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntIterator implements Iterator {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = hasNext ? first : last;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public Object next() {
        int value = next;
        if (value == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
