// Stand-in for an unidentified library callback, called here under the name QueuedAction: a queued action run once by DispatchRunnable kind 8.
package unnamed;

public interface QueuedAction {
    void runAction();
}
