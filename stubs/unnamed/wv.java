// Stand-in for Kotlin's sorted (kotlin.collections), called here under the name wv.w.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class wv {
    public static List w(Iterable values) {
        ArrayList list = new ArrayList();
        for (Object value : values) {
            list.add(value);
        }
        Collections.sort(list);
        return list;
    }
}
