// Stand-in for a Kotlin enum of units with an id, called here under the name UnitEntry; entries lists every
// unit made, in order, as an enum's entries do.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UnitEntry {
    public static final List entries = new ArrayList();
    public final int id;

    public UnitEntry(int id) {
        this.id = id;
        entries.add(this);
    }
}
