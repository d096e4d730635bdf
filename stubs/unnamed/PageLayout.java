// Stand-in for the layout of an unidentified paged view, called here under the name PageLayout: it
// caches attachments by position.
package unnamed;

import android.util.SparseArray;

public class PageLayout {
    public final Cache cache = new Cache();

    public static final class Cache {
        public final SparseArray<Attachment> entries = new SparseArray<>();
    }
}
