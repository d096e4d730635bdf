// Stand-in for Guava's UnmodifiableListIterator (an ImmutableList's list iterator), called here under the name
// ListCursor.
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListCursor implements ListIterator {
    public final List list;
    public int position;

    public ListCursor(List list, int position) {
        this.list = list;
        // A position below 0 or above the list's size is not refused here, unlike Guava, whose
        // list iterator throws IndexOutOfBoundsException when it is made.
        this.position = position;
    }

    public boolean hasNext() {
        return position < list.size();
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    public boolean hasPrevious() {
        return position > 0;
    }

    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    public int nextIndex() {
        return position;
    }

    public int previousIndex() {
        return position - 1;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
