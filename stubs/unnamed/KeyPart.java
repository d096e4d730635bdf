// Stand-in for the third part of a CompositeKey: a media key with the URIs that override its tracks' own.
package unnamed;

public final class KeyPart {
    public final FrozenMap uriOverrides;

    public KeyPart(FrozenMap uriOverrides) {
        this.uriOverrides = uriOverrides;
    }
}
