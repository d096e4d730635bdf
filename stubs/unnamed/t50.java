// Stand-in for kotlinx.coroutines' Dispatchers.IO, called here under the name t50.c.
package unnamed;

import java.util.concurrent.Executors;

public final class t50 {
    public static final k60 c = new k60(Executors.newCachedThreadPool());
}
