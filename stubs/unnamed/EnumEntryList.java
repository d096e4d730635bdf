// Stand-in for Kotlin's EnumEntries (kotlin.enums.EnumEntries), called here under the names EnumEntryList and EntryList.
package unnamed;

import java.util.List;

public interface EnumEntryList extends List {
}
