// Stand-in for the page state of an unidentified paged view, called here under the name PageState.
package unnamed;

public class PageState {
    public final PageLayout layout = new PageLayout();
    /** Set when cached content changed since the last refresh. */
    public boolean dirty;
    public int refreshCount;

    public void refresh() {
        refreshCount++;
        dirty = false;
    }
}
