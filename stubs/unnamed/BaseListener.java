// Stand-in for the listener interface that ExtendedListener extends (a library internal with no members used here).
package unnamed;

public interface BaseListener {
}
