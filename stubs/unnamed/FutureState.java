// Stand-in for Guava's AbstractFuture state (com.google.common.util.concurrent.AbstractFuture), called here
// under the name FutureState: the value, listener stack and waiter stack its AtomicHelper swaps.
package unnamed;

public class FutureState {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile WaiterNode waiters;
}
