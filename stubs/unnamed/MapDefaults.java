// Stand-in for Kotlin's EmptyMap (kotlin.collections.EmptyMap), called here under the name MapDefaults.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class MapDefaults {
    public static final Map EMPTY = Collections.emptyMap();
}
