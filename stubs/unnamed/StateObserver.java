// Stand-in for an unidentified library callback, called here under the name StateObserver: an observer told of a state change by DispatchRunnable kind 26.
package unnamed;

public interface StateObserver {
    void notifyChanged();
}
