// Stand-in for CameraX's Observable.Observer, called here under the name ValueObserver.
package unnamed;

public interface ValueObserver {
    void onValue(Object value);
}
