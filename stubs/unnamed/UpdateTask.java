// Stand-in for an unidentified library callback, called here under the name UpdateTask: an update run by DispatchRunnable kind 21.
package unnamed;

public interface UpdateTask {
    void update();
}
