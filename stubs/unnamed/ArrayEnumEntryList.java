// Stand-in for Kotlin's EnumEntriesList (kotlin.enums), called here under the names ArrayEnumEntryList
// and ArrayEntryList: a read-only list over an enum's values() in declaration order.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class ArrayEnumEntryList extends AbstractList implements EnumEntryList, RandomAccess {
    public final Object[] entries;

    public ArrayEnumEntryList(Object[] entries) {
        this.entries = entries;
    }

    public Object get(int index) {
        return entries[IndexChecks.checkIndex(index, entries.length)];
    }

    public int size() {
        return entries.length;
    }
}
