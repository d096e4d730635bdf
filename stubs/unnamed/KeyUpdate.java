// Stand-in for Media3 HLS content steering's manifest update (its pathway clones), called here under the name KeyUpdate.
package unnamed;

public final class KeyUpdate {
    /** CompositeKey(base pathway id, new pathway id, KeyPart of URI overrides) per clone. */
    public final Payload keys;
    public final int version;

    public KeyUpdate(Payload keys, int version) {
        this.keys = keys;
        this.version = version;
    }
}
