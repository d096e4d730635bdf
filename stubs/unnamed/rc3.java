// Stand-in for kotlinx.coroutines' CoroutineScope(context), called here under the name rc3.
package unnamed;

public final class rc3 {
    public final k60 dispatcher;

    public rc3(k60 dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static rc3 a(k60 dispatcher) {
        return new rc3(dispatcher);
    }
}
