// Stand-in for an unidentified library's state listener (TaskRunnable kind 10 posts a snapshot to it).
package unnamed;

public interface StateTracker {
    void onStateUpdate(StateSnapshot snapshot);
}
