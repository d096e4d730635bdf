/*
 * Covers several small runtime collections, one per test with no shared state: a linked map that
 * can be changed while it is being iterated, a list builder and its nested slices, mapped list
 * views and list helpers, a codepoint trie, and a lazy value. Each test builds its objects
 * directly and asserts on their fields as well as their results.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Collections: SafeIterableMap, the ImmutableList family, transformed lists, Kotlin list helpers, trie, lazy. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeCollectionsTest {
    /**
     * Links the map's entries by hand. A new entry goes after the tail, with both directions
     * linked, or becomes the head when the map is empty, and size counts it. The key is not looked
     * up, so each call adds an entry.
     */
    private static void put(SafeIterableMap map, Object key, Object value) {
        LinkedEntry entry = new LinkedEntry(key, value);
        if (map.tail == null) {
            map.head = entry;
        } else {
            map.tail.next = entry;
            entry.previous = map.tail;
        }
        map.tail = entry;
        map.size++;
    }

    @Test public void safeIterableMapSurvivesRemovalWhileIterating() {
        SafeIterableMap map = new SafeIterableMap();
        for (String k : new String[] {"a", "b", "c", "d"}) {
            put(map, k, k.toUpperCase());
        }
        List seen = new ArrayList();
        // Removing "b" and "c" while the iterator is on "b" does not break the loop. The iterator
        // moves on to "d", so "c" is never seen.
        for (Iterator it = map.iterator(); it.hasNext(); ) {
            LinkedEntry entry = (LinkedEntry) it.next();
            seen.add(entry.key);
            if (entry.key.equals("b")) {
                assertEquals("B", map.remove("b"));
                assertEquals("C", map.remove("c"));
            }
        }
        assertEquals(Arrays.asList("a", "b", "d"), seen);
        assertEquals("[a=A, d=D]", map.toString());
        SafeIterableMap other = new SafeIterableMap();
        put(other, "a", "A");
        put(other, "d", "D");
        // The two maps hold the same entries in the same order, so they are expected to be equal
        // with equal hashes.
        assertEquals(map, other);
        assertEquals(map.hashCode(), other.hashCode());
        assertNull(map.remove("zz"));
    }

    @Test public void immutableListsBuildAndSlice() {
        // Starts with room for 1 element and has to grow to hold the six added.
        ResultBuilder builder = new ResultBuilder(1);
        for (int i = 0; i < 6; i++) {
            builder.add(i);
        }
        Payload list = builder.build();
        // An add after build() must not change the list that was already built, which keeps 6
        // elements.
        builder.add(6);
        assertEquals(6, list.count);
        // subList(1, 5) of [0..5] is [1, 2, 3, 4], and subList(1, 3) of that is [2, 3]. Its start
        // index in the shared storage is 1 + 1 = 2.
        Payload view = list.subList(1, 5).subList(1, 3);
        assertEquals(Arrays.asList(2, 3), view);
        assertEquals(2, view.startIndex());
        // An empty range returns the shared EMPTY instance, not a new view.
        assertSame(Payload.EMPTY, list.subList(2, 2));
        try {
            // Index 2 is outside the two-element view even though the storage behind it holds more
            // elements.
            view.get(2);
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test public void transformedListsAndHelpers() {
        MappedList mapped = new MappedList(Arrays.asList(1, 2, 3), x -> (Integer) x * 10);
        // Starting at index 1, next() returns element 1 mapped to 20, and previous() then steps
        // back over that same element.
        java.util.ListIterator it = mapped.listIterator(1);
        assertEquals(20, it.next());
        assertEquals(20, it.previous());
        assertEquals(Arrays.asList(10, 20, 30), new ArrayList(new MappedSequentialList(Arrays.asList(1, 2, 3), x -> (Integer) x * 10)));
        assertEquals(3, CollectionUtils.last(Arrays.asList(1, 2, 3)));
        List list = new ArrayList(Arrays.asList(0, 1, 2, 3, 4, 5));
        // From [0..5] the call is expected to drop indices 1 and 2, which lie in the range 1 up to
        // but not including 3. It also drops 5, which matches the predicate, and leaves [0, 3, 4].
        CollectionUtils.removeInRange(list, item -> (Integer) item == 5, 1, 3);
        assertEquals(Arrays.asList(0, 3, 4), list);
        assertTrue(new AndPredicate(Arrays.asList((Predicate) o -> true, o -> o != null)).apply("x"));
        // The second predicate throws if it is called, so this proves the check stops at the first
        // false.
        assertFalse(new AndPredicate(Arrays.asList((Predicate) o -> false, o -> { throw new AssertionError(); })).apply("x"));
    }

    @Test public void trieAndLazyValue() {
        TrieNode root = new TrieNode(4);
        CodepointSequence flag = new CodepointSequence(0x1F1E9, 0x1F1EA);
        // Indices 0 through 1 of the sequence build a two-level path, and only the last node holds
        // the sequence.
        root.insert(flag, 0, 1);
        assertSame(flag, root.children.get(0x1F1E9).children.get(0x1F1EA).value);
        assertNull(root.children.get(0x1F1E9).value);
        int[] calls = {0};
        // The initializer counts its calls, so the test can prove it runs once.
        LazyValue lazy = new LazyValue(() -> ++calls[0]);
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(1, lazy.getValue());
        assertEquals(1, lazy.getValue());
        assertEquals(1, calls[0]);
        // The initializer is dropped once the value is computed.
        assertNull(lazy.initializer);
    }
}
