// Stand-in for Guava's Lists.TransformingRandomAccessList, called here under the name MappedList: a view
// of fromList with every element passed through function.
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.Function;

public final class MappedList extends AbstractList implements RandomAccess {
    public final List fromList;
    public final Function function;

    public MappedList(List fromList, Function function) {
        this.fromList = fromList;
        this.function = function;
    }

    public Object get(int index) {
        return function.apply(fromList.get(index));
    }

    public int size() {
        return fromList.size();
    }

    public ListIterator listIterator(int index) {
        return new MappingListIterator(this, fromList.listIterator(index), 0);
    }
}
