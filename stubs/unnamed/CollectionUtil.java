// Stand-in for Kotlin's collection helpers (kotlin.collections: listOf, collectionSizeOrDefault, toList), called
// here under the names CollectionUtil and CollectionHelpers.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class CollectionUtil {
    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /** A new list of the elements, in iteration order. */
    public static List toList(Collection elements) {
        return new ArrayList(elements);
    }
}
