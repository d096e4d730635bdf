// Stand-in for a Media3 lambda class (kind-switched Runnable), called here under the name FocusChangeTask.
package unnamed;

public final class FocusChangeTask implements Runnable {
    public final Object target;
    public final int value;

    public FocusChangeTask(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
    }

    public void run() {
        ((AudioFocusDispatcher) target).delegate.onAudioFocusChange(value);
    }
}
