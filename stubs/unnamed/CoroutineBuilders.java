// Stand-in for kotlinx.coroutines' launch (BuildersKt.launch$default), called here under the name CoroutineBuilders.launch.
package unnamed;

public final class CoroutineBuilders {
    /**
     * Runs block on the scope's dispatcher; context, start and the default mask are not used here.
     */
    public static void launch(CoroutineScope scope, Object context, Object start, Runnable block, int mask) {
        scope.dispatcher.execute(block);
    }
}
