// Stand-in for the background-update lambda of Media3's BackgroundThreadStateHandler, called here
// under the name StateUpdateRunnable.
package unnamed;

public final class StateUpdateRunnable implements Runnable {
    public final ThreadStateHolder holder;
    public final Object value;

    public StateUpdateRunnable(ThreadStateHolder holder, Object value, int kind) {
        this.holder = holder;
        this.value = value;
    }

    /** Kind 0 stores the new value as the background looper's copy. */
    @Override
    public void run() {
        holder.backgroundState = value;
    }
}
