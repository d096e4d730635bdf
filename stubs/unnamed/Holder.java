// Stand-in for the holder interface ValueHolder implements (a library internal known only by this use).
package unnamed;

public interface Holder {
}
