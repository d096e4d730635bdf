// Stand-in for Guava's Lists.TransformingSequentialList, called here under the name MappedSequentialList:
// a sequential view of fromList with every element passed through function.
package unnamed;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import java.util.function.Function;

public final class MappedSequentialList extends AbstractSequentialList {
    public final List fromList;
    public final Function function;

    public MappedSequentialList(List fromList, Function function) {
        this.fromList = fromList;
        this.function = function;
    }

    public int size() {
        return fromList.size();
    }

    public ListIterator listIterator(int index) {
        return new MappingListIterator(this, fromList.listIterator(index), 1);
    }
}
