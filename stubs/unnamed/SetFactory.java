// Stand-in for Kotlin's setOf (kotlin.collections.SetsKt), called here under the names SetFactory and o6.n.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SetFactory {
    public static Set setOf(Object... elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
