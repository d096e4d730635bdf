// Stand-in for a transition's epicenter callback as androidx.fragment passes it, called here under the name EpicenterCallback.
package unnamed;

import android.graphics.Rect;

public abstract class EpicenterCallback {
    public abstract Rect getEpicenter(Object transition);
}
