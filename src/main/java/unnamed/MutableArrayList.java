/*
 * Array-backed random-access list whose live items occupy elements[0..count), with a mutable flag
 * that every changing operation checks before acting. Inserts into a full array grow it to
 * count*3/2+1 slots. Each change bumps modCount, so AbstractList iterators detect concurrent
 * modification. Bulk operations defer to AbstractList, which routes back through the overridden
 * add, remove and set. EMPTY_LIST is a shared, immutable, zero-length instance.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class MutableArrayList extends AbstractList implements RandomAccess, ProtoList {
    public boolean mutable;
    public Object[] elements;
    public int count;

    /**
     * Uses the given array directly as storage; size counts the leading slots in use and must not
     * exceed array.length.
     */
    public MutableArrayList(Object[] array, int size, boolean mutable) {
        this.mutable = mutable;
        this.elements = array;
        this.count = size;
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Valid indexes run from 0 to count - 1; array slots past count exist but are never readable.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException(StringHelper.builderOf(index, "Index:", ", Size:").append(this.count).toString());
        }
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        // Unlike get, an index equal to count is allowed and appends.
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException(StringHelper.builderOf(index, "Index:", ", Size:").append(this.count).toString());
        } else {
            Object[] elementData = this.elements;
            // With spare room the tail shifts right in place; for example, with count 3 and index
            // 1, items 1..2 move to slots 2..3.
            if (this.count < elementData.length) {
                System.arraycopy(elementData, index, elementData, index + 1, this.count - index);
            } else {
                // When full, a new array is filled around the gap with two copies; count 4 grows
                // to 7 slots, and count 0 grows to 1.
                int newCapacity = (this.count * 3) / 2 + 1;
                Object[] newElementData = new Object[newCapacity];
                System.arraycopy(this.elements, 0, newElementData, 0, index);
                System.arraycopy(this.elements, index, newElementData, index + 1, this.count - index);
                this.elements = newElementData;
            }
            this.elements[index] = element;
            this.count++;
            this.modCount++;
        }
    }

    @Override
    public final boolean add(Object element) {
        ensureMutable();
        int count = this.count;
        Object[] elements = this.elements;
        // Same growth rule as insert, so appending to a zero-length array gives capacity 1.
        if (count == elements.length) {
            int newCapacity = (count * 3) / 2 + 1;
            this.elements = Arrays.copyOf(elements, newCapacity);
        }
        Object[] target = this.elements;
        int i = this.count;
        this.count = i + 1;
        target[i] = element;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        ensureMutable();
        return super.addAll(index, collection);
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object[] elementData = this.elements;
        Object removed = elementData[index];
        int i = this.count;
        // Removing the last item needs no shift.
        if (index < i - 1) {
            System.arraycopy(elementData, index + 1, elementData, index, (i - index) - 1);
        }
        this.count--;
        this.modCount++;
        return removed;
    }

    @Override
    public final boolean remove(Object element) {
        ensureMutable();
        // Only the first equal item is removed, as found by AbstractList.indexOf.
        int index = indexOf(element);
        if (index == -1) {
            return false;
        } else {
            remove(index);
            return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public final Object set(int index, Object element) {
        // An immutable list rejects set as well as structural changes.
        ensureMutable();
        checkIndex(index);
        Object[] elementData = this.elements;
        Object oldValue = elementData[index];
        elementData[index] = element;
        this.modCount++;
        return oldValue;
    }

    @Override
    public final int size() {
        return this.count;
    }

    /**
     * Returns a mutable list over a new array of length minimumCapacity. The items themselves are
     * shared, not copied. A capacity below count goes to Equality.fail().
     */
    public final MutableArrayList mutableCopyWithCapacity(int minimumCapacity) {
        if (minimumCapacity >= this.count) {
            Object[] copy = Arrays.copyOf(this.elements, minimumCapacity);
            return new MutableArrayList(copy, this.count, true);
        }
        Equality.fail();
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        // Lists without RandomAccess are compared by AbstractList's iterator walk; random-access
        // ones are compared by index below.
        if (!(other instanceof RandomAccess)) {
            return super.equals(other);
        }
        List otherList = (List) other;
        int size = size();
        if (size != otherList.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(otherList.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        // Same formula as List.hashCode; for Integers 1 and 2 the hash goes 1 → 32 → 994.
        for (int i = 0; i < size; i++) {
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }
    /**
     * Every mutator on this shared instance throws UnsupportedOperationException;
     * mutableCopyWithCapacity gives a writable copy.
     */
    public static final MutableArrayList EMPTY_LIST = new MutableArrayList(new Object[0], 0, false);
}
