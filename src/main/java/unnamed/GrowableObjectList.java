/*
 * Array-backed list of objects that is created either mutable or frozen and grows its array by its
 * own rule. The elements array provides the capacity, and size counts the live slots at its front;
 * slots at or past size are not part of the list. Every mutator calls checkMutable first and
 * increments modCount on success. Indexed reads and writes are bounds-checked against size through
 * checkIndex.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class GrowableObjectList extends CheckedMutableList implements RandomAccess {
    /**
     * A shared empty instance created with isMutable false; mutableCopyWithCapacity is the way to
     * get a writable list from it.
     */
    public static final GrowableObjectList EMPTY = new GrowableObjectList(new Object[0], 0, false);
    public Object[] elements;
    public int size;

    public GrowableObjectList(Object[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        // A capacity below size goes to Equality.fail instead of truncating.
        if (capacity >= this.size) {
            // The copy is always mutable whatever this list's flag, and its array length is
            // exactly capacity.
            return new GrowableObjectList(Arrays.copyOf(this.elements, capacity), this.size, true);
        }
        Equality.fail();
        return null;
    }

    @Override
    public final void add(int i, Object element) {
        checkMutable();
        if (i >= 0) {
            int currentSize = this.size;
            // An index equal to size is accepted and appends at the end.
            if (i <= currentSize) {
                Object[] current = this.elements;
                if (currentSize < current.length) {
                    System.arraycopy(current, i, current, i + 1, currentSize - i);
                } else {
                    // When the array is full it grows to size*3/2+1, so 4 slots become 7 and 0
                    // become 1, and the two halves are copied around the gap at i.
                    Object[] grown = new Object[(currentSize * 3) / 2 + 1];
                    System.arraycopy(current, 0, grown, 0, i);
                    System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
                    this.elements = grown;
                }
                this.elements[i] = element;
                this.size++;
                this.modCount++;
                return;
            }
        }
        throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + this.size);
    }

    public final void checkIndex(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        throw new IndexOutOfBoundsException("Index:" + i + ", Size:" + this.size);
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override
    public final Object remove(int i) {
        checkMutable();
        checkIndex(i);
        Object[] current = this.elements;
        Object removed = current[i];
        int currentSize = this.size;
        // Removing the last element needs no shift; otherwise the tail moves one slot left.
        if (i < currentSize - 1) {
            System.arraycopy(current, i + 1, current, i, (currentSize - i) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int i, Object element) {
        checkMutable();
        checkIndex(i);
        Object[] current = this.elements;
        Object previous = current[i];
        current[i] = element;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object element) {
        checkMutable();
        int currentSize = this.size;
        Object[] current = this.elements;
        if (currentSize == current.length) {
            // Uses the same growth rule as the indexed add, applied only when every slot is in
            // use.
            this.elements = Arrays.copyOf(current, (currentSize * 3) / 2 + 1);
        }
        Object[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = element;
        this.modCount++;
        return true;
    }
}
