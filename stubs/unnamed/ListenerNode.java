// Stand-in for Guava's AbstractFuture.Listener, called here under the name ListenerNode: one entry of the
// listener stack.
package unnamed;

import java.util.concurrent.Executor;

public final class ListenerNode {
    public ListenerNode(Runnable task, Executor executor) {
    }
}
