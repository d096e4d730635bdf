// Stand-in for CameraX's Futures.immediateFuture(null) (androidx.camera.core.impl.utils.futures), called here
// under the name CompletedFuture.
package unnamed;

public final class CompletedFuture {
    /** Already done with null: listeners run at once on their executor. */
    public static final AsyncResult NULL_FUTURE = (listener, executor) -> executor.execute(listener);
}
