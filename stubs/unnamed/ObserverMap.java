// Stand-in for an unidentified observer map, called here under the name ObserverMap.
package unnamed;

import java.util.LinkedHashMap;

public class ObserverMap extends LinkedHashMap<Object, StateObserver> {
}
