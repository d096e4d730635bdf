// Stand-in for an unidentified library callback, called here under the name RefreshTask: a refresh run by DispatchRunnable kind 25.
package unnamed;

public interface RefreshTask {
    void refresh();
}
