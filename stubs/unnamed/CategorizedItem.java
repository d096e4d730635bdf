// Stand-in for a library item that belongs to categories (SwitchComparator kind 2), called here under the name CategorizedItem.
package unnamed;

import java.util.Collection;

public class CategorizedItem {
    public final Collection categories;

    public CategorizedItem(Collection categories) {
        this.categories = categories;
    }
}
