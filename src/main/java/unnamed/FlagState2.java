/*
 * Mutable holder for two flags, a counter and an optional owner.
 */
package unnamed;

public final class FlagState2 {
  public boolean active = false;

  public boolean enabled = false;

  public int count = 0;

  public FlagOwner2 owner = null;
}
