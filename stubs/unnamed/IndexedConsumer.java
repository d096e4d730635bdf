// Stand-in for a CameraX processor's transformation-info lambda, called here under the name IndexedConsumer.
package unnamed;

import java.util.function.Consumer;

public final class IndexedConsumer implements Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public IndexedConsumer(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    /** Kind 4: the SurfaceRenderer (owner) keeps the input request's latest transformation info. */
    @Override
    public void accept(Object info) {
        ((SurfaceRenderer) owner).transformInfo = info;
    }
}
