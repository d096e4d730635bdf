// Stand-in for the class whose suspend function a SuspendContinuation2 (or OwnerContinuation) re-enters.
package unnamed;

public interface StateMachine {
    Object j(Object a, int b, int c, int d, Object e, ContinuationBase continuation);
}
