// Stand-in for androidx.fragment's Operation.State.from(View), called here under the name ViewEffects.
package unnamed;

import android.view.View;

public final class ViewEffects {
    /**
     * The state a view is in now, from its visibility.
     */
    public static TransitionEffect fromView(View view) {
        switch (view.getVisibility()) {
            case View.VISIBLE:
                return TransitionEffect.VISIBLE;
            case View.INVISIBLE:
                return TransitionEffect.INVISIBLE;
            default:
                return TransitionEffect.GONE;
        }
    }
}
