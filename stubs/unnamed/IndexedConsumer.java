// Stand-in for a CameraX processor's transformation-info lambda, called here under the name IndexedConsumer.
package unnamed;

import java.util.function.Consumer;

public final class IndexedConsumer implements Consumer<Object> {
    public final Object owner;

    public IndexedConsumer(int kind, Object owner, Object value) {
        this.owner = owner;
    }

    /** Kind 4: the SurfaceRenderer (owner) keeps the input request's latest transformation info. */
    @Override
    public void accept(Object info) {
        ((SurfaceRenderer) owner).transformInfo = info;
    }
}
