// Stand-in for the class whose suspend function a SuspendContinuation resumes.
package unnamed;

public interface ContinuationOwner {
    Object resume(SuspendContinuation continuation);
}
