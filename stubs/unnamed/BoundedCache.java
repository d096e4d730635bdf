// Stand-in for two library classes R8 merged under the name BoundedCache: a cache of at most capacity
// recent values (ValueHolder's buffer) and, as kind 29, FLAC's seek table of sample times and byte offsets.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedCache extends LinkedHashMap {
    public final int capacity;
    public final long[] timesUs;
    public final long[] offsets;

    /** Keeps the capacity most recently used entries. */
    public BoundedCache(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
        this.timesUs = null;
        this.offsets = null;
    }

    public BoundedCache(int kind, long[] timesUs, long[] offsets) {
        this.capacity = timesUs.length;
        this.timesUs = timesUs;
        this.offsets = offsets;
    }

    protected boolean removeEldestEntry(Map.Entry eldest) {
        return timesUs == null && size() > capacity;
    }
}
