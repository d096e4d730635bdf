// Stand-in for CameraX's LiveDataObservable.Result (a posted value), called here under the name ValueWrapper.
package unnamed;

public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
