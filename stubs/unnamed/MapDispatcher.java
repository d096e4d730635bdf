// Stand-in for an unidentified map-entry dispatcher, called here under the name MapDispatcher
// (DispatchRunnable2's default kind): it adds each entry to the batch it is given.
package unnamed;

import java.util.Map;

public class MapDispatcher {
    public void dispatch(EntryBatch batch, Map.Entry entry) {
        batch.entries.add(entry);
    }
}
