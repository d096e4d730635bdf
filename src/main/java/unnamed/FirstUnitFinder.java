package unnamed;

/**
 * Linear scan of UnitEntry.entries. The first entry with a matching id wins, and the result is
 * null when none matches.
 */
public abstract class FirstUnitFinder
{
  public static UnitEntry findById(int id)
  {
    for(Object u : UnitEntry.entries)
      if(((UnitEntry)u).id == id) return (UnitEntry)u;
    
    return null;
  }
}
