// Stand-in for the owner a FlagState2 points back to (no members are used here).
package unnamed;

public interface FlagOwner2 {
}
