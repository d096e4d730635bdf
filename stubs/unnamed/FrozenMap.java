// Stand-in for Guava's ImmutableMap (com.google.common.collect.RegularImmutableMap), called here under the name FrozenMap.
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class FrozenMap extends AbstractMap {
    final LinkedHashMap entries = new LinkedHashMap();

    /** The first count key/value pairs of the alternating array, in order; a repeated key is refused. */
    public static FrozenMap fromEntries(int count, Object[] keysAndValues, Object builder) {
        FrozenMap map = new FrozenMap();
        for (int i = 0; i < count; i++) {
            // A null key or value is accepted here, unlike Guava's ImmutableMap, which throws
            // NullPointerException; a key first stored with a null value also escapes the repeat
            // check.
            if (map.entries.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + keysAndValues[2 * i]);
            }
        }
        return map;
    }

    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    public Object get(Object key) {
        return entries.get(key);
    }

    public Set entrySet() {
        return Collections.unmodifiableSet(entries.entrySet());
    }

    public Keys keySet() {
        return new Keys();
    }

    public final class Keys extends AbstractSet {
        public Iterator keyIterator() {
            return iterator();
        }

        public Iterator iterator() {
            return Collections.unmodifiableSet(entries.keySet()).iterator();
        }

        public int size() {
            return entries.size();
        }
    }
}
