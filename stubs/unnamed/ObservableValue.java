// Stand-in for AndroidX LiveData's current value as CameraX's LiveDataObservable reads it, called here under the name ObservableValue.
package unnamed;

public interface ObservableValue {
    /** The current ValueWrapper, or null while there is none. */
    Object getValue();
}
