package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CloseableRef implements av1 {
    public final AtomicReference ref;

    public CloseableRef(final AtomicReference ref) {
        this.ref = ref;
    }

    @Override
    public final void m(final hv1 source, final long n, final a4 event) {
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
    public final void p(final hv1 source, final long n, final gv1 value) {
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
    public final void q(final hv1 source, final long n, final a4 event) {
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
    public final void r(final bv1 target) {
        try {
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
