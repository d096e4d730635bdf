// Stand-in for Media3's Player, as the analytics queue tracker reads it, called here under the name
// PlayerHandle.
package unnamed;

public interface PlayerHandle {
    /** The uid of the period being played, or null with an empty timeline. */
    Object currentPeriodUid();
}
