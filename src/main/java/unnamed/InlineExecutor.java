/*
 * Executor whose behaviour depends on kind: kind 0 drops every task without running it, and any
 * other kind runs the task at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public final int kind;

    public InlineExecutor(int i) {
        this.kind = i;
    }

    private final void discard(Runnable runnable) {}

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                // tasks are dropped without running
                return;
            default:
                runnable.run();
                return;
        }
    }
}
