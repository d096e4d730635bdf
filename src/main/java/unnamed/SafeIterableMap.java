package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Map kept as a doubly linked list in insertion order. Every iterator handed out is registered so
 * it can be told about removals.
 */
public class SafeIterableMap implements Iterable 
{
  public LinkedEntry head;
  public LinkedEntry tail;
  /**
   * Weak keys let iterators that are no longer referenced drop out without being unregistered.
   */
  public final WeakHashMap iterators = new WeakHashMap();
  public int size = 0;
  
  /**
   * Linear search from head using key.equals. Returns null when the key is absent.
   */
  public LinkedEntry find(Object key) {
    LinkedEntry cur = head;
    while(cur != null && !cur.key.equals(key))
      cur = cur.next;
    return cur;
  }

  public Object remove(Object key)
  {
    LinkedEntry removed = this.find(key);
    if(removed == null) 
      return null;
    else {
      size--;
      WeakHashMap iterators = this.iterators;
      // Observers are notified before the node is unlinked, while its previous and next links are
      // still intact, so they can move past it.
      if(!iterators.isEmpty()) {
        for(RemovalObserver iter: (Set<RemovalObserver>)iterators.keySet())
          iter.onRemoved(removed);
      }
      
      if(removed.previous != null)
        removed.previous.next = removed.next;
      else
        head = removed.next;
      
      if(removed.next != null)
        removed.next.previous = removed.previous;
      else
        tail = removed.previous;
      
      // Clearing the links detaches the node fully once every neighbour pointer has been updated.
      removed.next = null;
      removed.previous = null;
      return removed.value;
    }
  }
  
  /**
   * Equal only when sizes match and entries are pairwise equal in iteration order. The same
   * entries in another order compare unequal.
   */
  @Override
  public final boolean equals(Object o) 
  {
    if(o == this)
      return true;
    else if(o instanceof SafeIterableMap) {
      SafeIterableMap iter = (SafeIterableMap)o;
      if(this.size != iter.size) return false;
      else {
        Iterator<Map.Entry> iterator = this.iterator();
        Iterator<Map.Entry> iterator2 = iter.iterator();
        EntryIterator iterator3 = (EntryIterator)iterator;
        do {
          if(!iterator3.hasNext()) 
            break;
          
          EntryIterator innerIter = (EntryIterator)iterator2;
          if(!innerIter.hasNext())
            break;
          
          Map.Entry entry1 = (Map.Entry)iterator3.next();
          Object object = innerIter.next();
          if((entry1 == null && object != null) || (entry1 != null && !entry1.equals(object)))
            return false;
        } while(true);
        
        return !iterator3.hasNext() && !((EntryIterator)iterator2).hasNext();
      }
    }
    return false;
  }
  
  /**
   * Sum of the entry hashes, so it is independent of order. Maps that are equal always produce the
   * same value.
   */
  @Override
  public final int hashCode() 
  {
    Iterator iterator = this.iterator();
    int q = 0;
    while(((EntryIterator)iterator).hasNext()) 
      q += ((Map.Entry)iterator.next()).hashCode();
    return q;
  }
  
  /**
   * Each call registers a new iterator, including the ones used by equals, hashCode and toString.
   */
  @Override
  public final Iterator iterator() 
  {
    EntryIterator iterator = new EntryIterator(head, tail, 0);
    iterators.put(iterator, Boolean.FALSE);
    return iterator;
  }
  
  @Override
  public final String toString() 
  {
    // Produces "[a, b]". An empty map gives "[]".
    StringBuilder sb = new StringBuilder();
    sb.append("[");
    Iterator iterator = this.iterator();
    while(((EntryIterator)iterator).hasNext()) {
      sb.append(((Map.Entry)iterator.next()).toString());
      if(((EntryIterator)iterator).hasNext()) 
        sb.append(", ");
    }
    
    sb.append("]");
    return sb.toString();
  }
}
