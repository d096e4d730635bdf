// Stand-in for androidx.fragment's SpecialEffectsController.Operation.State, called here under the name TransitionEffect.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public enum TransitionEffect {
    REMOVED, VISIBLE, GONE, INVISIBLE;

    /**
     * Puts view in this state: REMOVED takes it out of its parent, VISIBLE shows it (adding it to
     * container if it has no parent), GONE and INVISIBLE set that visibility.
     */
    public void apply(View view, ViewGroup container) {
        ViewGroup parent = (ViewGroup) view.getParent();
        switch (this) {
            case REMOVED:
                if (parent != null) {
                    parent.removeView(view);
                }
                return;
            case VISIBLE:
                if (parent == null) {
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                return;
            case GONE:
                view.setVisibility(View.GONE);
                return;
            default:
                view.setVisibility(View.INVISIBLE);
        }
    }
}
