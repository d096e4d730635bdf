/*
 * Pairs a given Backend with its own BoundedCache created with argument 7.
 */
package unnamed;

public final class ValueHolder implements Holder {
    public final BoundedCache buffer = new BoundedCache(7);
    public final Backend source;

    public ValueHolder(Backend backend) {
        this.source = backend;
    }
}
