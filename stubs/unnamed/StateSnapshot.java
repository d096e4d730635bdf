// Stand-in for an unidentified library's state snapshot, handed to a StateTracker.
package unnamed;

public class StateSnapshot {
}
