// Stand-in for kotlinx.coroutines' CoroutineScope(context), called here under the name CoroutineScope.of.
package unnamed;

public final class CoroutineScope {
    public final CoroutineDispatcher dispatcher;

    public CoroutineScope(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static CoroutineScope of(CoroutineDispatcher dispatcher) {
        return new CoroutineScope(dispatcher);
    }
}
