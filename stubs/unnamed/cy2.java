// Stand-in for kotlinx.coroutines' launch (BuildersKt.launch$default), called here under the name cy2.b.
package unnamed;

public final class cy2 {
    /**
     * Runs block on the scope's dispatcher; context, start and the default mask are not used here.
     */
    public static void b(rc3 scope, Object context, Object start, Runnable block, int mask) {
        scope.dispatcher.execute(block);
    }
}
