// Stand-in for Guava's ImmutableListMultimap, called here under the name HeaderMultimap.
package unnamed;

public final class HeaderMultimap {
    /** Each name to the Payload of its values, in the order first seen. */
    public final FrozenMap map;

    public HeaderMultimap(FrozenMap map) {
        this.map = map;
    }

    /** The values under name; empty, never null, when there are none. */
    public Payload get(String name) {
        Payload values = (Payload) map.get(name);
        return values == null ? Payload.EMPTY : values;
    }
}
