// Stand-in for Kotlin's mapOf (kotlin.collections.MapsKt), called here under the names MapHelpers,
// MapUtil, MapFactory and n61.e.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapHelpers {
    /** A map of the pairs in their order; a later pair with the same key wins. */
    public static Map mapOf(NamedPayload... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (NamedPayload pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
