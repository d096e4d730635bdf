// Stand-in for CameraX's LiveDataObservable, called here under the name LiveValueHolder.
package unnamed;

public class LiveValueHolder {
    /** The ObservableValue read when an observer asks for the current value (TaskRunnable kind 16). */
    public final Object source;

    public LiveValueHolder(Object source) {
        this.source = source;
    }
}
