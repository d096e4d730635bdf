/*
 * ListIterator view that forwards navigation and index queries to a wrapped iterator and passes
 * each element returned by previous through the owning list's function. kind selects whether the
 * owner is a MappedList or a MappedSequentialList. set and add always throw
 * UnsupportedOperationException, so the view cannot modify the list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends IteratorDelegate implements ListIterator {
    public final AbstractList list;
    public final int kind;

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                // The function is read from the owning list on every call rather than kept in the
                // iterator.
                return ((MappedList) this.list).function.apply(obj);
            default:
                return ((MappedSequentialList) this.list).function.apply(obj);
        }
    }

    public MappingListIterator(AbstractList abstractList, ListIterator listIterator, int i) {
        super(listIterator);
        this.kind = i;
        this.list = abstractList;
    }

    @Override
    public final Object previous() {
        return transform(((ListIterator) this.delegate).previous());
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.delegate).nextIndex();
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.delegate).previousIndex();
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.delegate).hasPrevious();
    }
}
