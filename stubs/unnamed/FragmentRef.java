// Stand-in for androidx.fragment's Fragment, as its special effects read it, called here under the name
// FragmentRef.
package unnamed;

import android.view.View;

public class FragmentRef {
    public View mView;
    /** SharedElementCallback set for entering, or null. */
    public Object enterTransitionCallback;

    public Object getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
