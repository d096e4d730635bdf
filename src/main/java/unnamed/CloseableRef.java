/*
 * Closes the CloseableResource held in a shared AtomicReference as soon as a load is canceled,
 * completes or fails, or the listener is released.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CloseableRef implements LoadEventListener {
    public final AtomicReference ref;

    public CloseableRef(final AtomicReference ref) {
        this.ref = ref;
    }

    @Override
    public final void onLoadCanceled(final LoadSource source, final long n, final LoadEvent event) {
        try {
            // getAndSet(null) takes the resource and empties the slot in one atomic step, so only
            // the first callback to run closes a stored value and later callbacks, even on other
            // threads, see null.
            final CloseableResource closeableResource = (CloseableResource) this.ref.getAndSet(null);
            if (closeableResource != null) {
                closeableResource.close();
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onLoadCompleted(final LoadSource source, final long n, final LoadValue value) {
        try {
            final CloseableResource closeableResource = (CloseableResource) this.ref.getAndSet(null);
            if (closeableResource != null) {
                closeableResource.close();
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onLoadError(final LoadSource source, final long n, final LoadEvent event) {
        try {
            final CloseableResource closeableResource = (CloseableResource) this.ref.getAndSet(null);
            if (closeableResource != null) {
                closeableResource.close();
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onReleased(final ReleaseTarget target) {
        try {
            // A null target throws NullPointerException here, before anything is taken from the
            // reference.
            target.getClass();
            final CloseableResource closeableResource = (CloseableResource) this.ref.getAndSet(null);
            if (closeableResource != null) {
                closeableResource.close();
            }
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the exception from close() unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
