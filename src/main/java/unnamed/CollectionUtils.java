/*
 * Static helpers over collections: the first element or a fallback, the last element (at least one
 * is expected), and pruning a list by index range and predicate.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

public abstract class CollectionUtils {

   public static Object firstOrDefault(AbstractCollection collection, String defaultValue) {
      Iterator iterator = collection.iterator();
      if (iterator.hasNext()) {
         return iterator.next();
      }
      return defaultValue;
   }

   public static Object last(Iterable iterable) {
      if (iterable instanceof List) {
         List list = (List) iterable;
         if (list.isEmpty()) {
            Unreachable.failEmpty();
            return null;
         } else {
            return list.get(list.size() - 1);
         }
      }
      // Use iterator for non-List collections
      Iterator iterator = iterable.iterator();
      Object last = iterator.next();
      while (iterator.hasNext()) {
         last = iterator.next();
      }
      return last;
   }

   /**
    * Walks from the end so that removals never shift indexes still to be visited. Items above
    * lastIndex are removed when the predicate holds, then every index from lastIndex - 1 down to
    * firstIndex is removed unconditionally, and lastIndex itself is kept. Example: [a,b,c,d,e]
    * with first 1, last 3 and a predicate true only for e gives [a,d].
    */
   public static void removeInRange(List list, final ItemPredicate predicate, int firstIndex, int lastIndex) {
      for (int i = list.size() - 1; i > lastIndex; i--) {
         Object item = list.get(i);
         if (predicate.apply(item)) {
            list.remove(i);
         }
      }
      for (int j = lastIndex - 1; j >= firstIndex; j--) {
         list.remove(j);
      }
   }
}
