package unnamed;

import android.view.ViewGroup;

/**
 * Zero-argument action that starts the owner's transition on the container with the stored value
 * and returns UnitResult.INSTANCE.
 */
public final class ViewGroupActionRunnable extends ArityFunction implements Action {
    public final ViewGroup container;
    public final TransitionHost owner;
    public final Object value;

    public ViewGroupActionRunnable(TransitionHost transitionHost, ViewGroup viewGroup, Object obj) {
        super(0);
        this.owner = transitionHost;
        this.container = viewGroup;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        this.owner.transitionImpl.beginDelayedTransition(this.container, this.value);
        return UnitResult.INSTANCE;
    }
}
