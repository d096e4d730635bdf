// Stand-in for an unidentified batch of map entries, called here under the name EntryBatch.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EntryBatch {
    public final List<Map.Entry> entries = new ArrayList<>();
}
