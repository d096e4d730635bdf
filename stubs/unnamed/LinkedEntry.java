// Stand-in for AndroidX's SafeIterableMap.Entry (androidx.arch.core.internal), called here under the name
// LinkedEntry: a key, a value and the links to its neighbours.
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public boolean equals(Object o) {
        return o instanceof LinkedEntry && key.equals(((LinkedEntry) o).key) && value.equals(((LinkedEntry) o).value);
    }

    public int hashCode() {
        return key.hashCode() ^ value.hashCode();
    }

    public String toString() {
        return key + "=" + value;
    }
}
