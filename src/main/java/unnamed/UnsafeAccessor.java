/*
 * Abstract base that keeps one target object and declares raw get and put accessors at a given
 * offset for subclasses to implement. Its one concrete query, isVisible, treats the target as a
 * FragmentInfo.
 */
package unnamed;

import android.view.View;

public abstract class UnsafeAccessor {
    public final Object target;

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract double getDouble(long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract float getFloat(long offset, Object target);

    public abstract void putFloat(Object target, long offset, float value);

    public UnsafeAccessor(FragmentInfo fragmentInfo) {
        this.target = fragmentInfo;
    }

    public UnsafeAccessor(Object obj) {
        this.target = obj;
    }

    /**
     * Returns false only when the view's effect differs from the fragment's target effect and one
     * of the two is VISIBLE. A fragment without a view has a null effect. A target that is not a
     * FragmentInfo throws a ClassCastException.
     */
    public boolean isVisible() {
        FragmentInfo fragmentInfo = (FragmentInfo) this.target;
        View view = fragmentInfo.fragment.mView;
        TransitionEffect viewEffect = view != null ? ViewEffects.fromView(view) : null;
        TransitionEffect targetEffect = fragmentInfo.effect;
        if (viewEffect != targetEffect) {
            TransitionEffect visible = TransitionEffect.VISIBLE;
            if (viewEffect == visible || targetEffect == visible) {
                return false;
            }
        }
        return true;
    }
}
