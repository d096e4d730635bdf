// Stand-in for kotlinx.coroutines' CancellableContinuation, called here under the name PendingResume.
package unnamed;

public interface PendingResume {
}
