// Stand-in for kotlinx.coroutines' Dispatchers.Default, called here under the name v90.a.
package unnamed;

import java.util.concurrent.Executors;

public final class v90 {
    public static final k60 a = new k60(Executors.newCachedThreadPool());
}
