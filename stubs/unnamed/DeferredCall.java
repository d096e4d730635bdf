// Stand-in for an unidentified library callback, called here under the name DeferredCall: a deferred call run by DispatchRunnable kind 24.
package unnamed;

public interface DeferredCall {
    void invoke();
}
