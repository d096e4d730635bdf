/*
 * Runs the stored action when executed; kind 0 and every other kind both call invoke() on it, so
 * kind never changes what happens.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final Action array;
    public final int kind;

    public ActionRunnable(Action action, int i) {
        this.kind = i;
        this.array = action;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.array.invoke();
                return;
            default:
                this.array.invoke();
                return;
        }
    }
}
