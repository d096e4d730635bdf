// Stand-in for the iteration state a SuspendContinuation2 keeps across a suspension.
package unnamed;

public interface State {
}
