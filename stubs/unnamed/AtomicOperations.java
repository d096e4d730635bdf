// Stand-in for Guava's AbstractFuture.AtomicHelper (com.google.common.util.concurrent), called here under
// the name AtomicOperations: the compare-and-set steps of a future's state.
package unnamed;

public abstract class AtomicOperations {
    public abstract boolean casListeners(FutureState future, ListenerNode expected, ListenerNode update);

    public abstract boolean casValue(FutureState future, Object expected, Object update);

    public abstract boolean casWaiters(FutureState future, WaiterNode expected, WaiterNode update);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract void putThread(WaiterNode waiter, Thread thread);
}
