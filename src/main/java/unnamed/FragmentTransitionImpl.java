package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransitionImpl {
    /**
     * Appends view and its descendants that have a transition name to list, breadth-first. Entries
     * present before the call are not added again; if view itself is among them, nothing is added.
     */
    public static void addTransitionNamedViews(List list, View view) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i) == view) {
                return;
            }
        }
        if (view.getTransitionName() != null) {
            list.add(view);
        }
        // Walks only entries appended by this call; appended children extend the bound, so a
        // view's children are scanned only if that view was added.
        for (int i2 = size; i2 < list.size(); i2++) {
            View view2 = (View) list.get(i2);
            if (view2 instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view2;
                int childCount = viewGroup.getChildCount();
                int i3 = 0;
                while (i3 < childCount) {
                    View childAt = viewGroup.getChildAt(i3);
                    int i4 = 0;
                    // Only children that were not already in the list before this call are added
                    while (true) {
                        if (i4 < size) {
                            if (list.get(i4) != childAt) {
                                i4++;
                                continue;
                            }
                        } else if (childAt.getTransitionName() != null) {
                            list.add(childAt);
                        }
                        break;
                    }
                    i3++;
                }
            }
        }
    }

    /**
     * Computes view's bounds in screen pixels, including the transforms of the view and its
     * ancestors. If the view is not attached, rect is left unchanged.
     */
    public static void getBoundsOnScreen(View view, Rect rect) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(rectF);
        rectF.offset(view.getLeft(), view.getTop());
        // For each ancestor: undo its scroll, apply its matrix, then move into its parent's
        // coordinates. This order follows the child-to-parent mapping; swapping steps misplaces
        // scaled or scrolled views.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View view2 = (View) parent;
            rectF.offset(-view2.getScrollX(), -view2.getScrollY());
            view2.getMatrix().mapRect(rectF);
            rectF.offset(view2.getLeft(), view2.getTop());
        }
        // The root view's screen position turns window coordinates into screen coordinates; each
        // edge is rounded separately.
        int[] iArr = new int[2];
        view.getRootView().getLocationOnScreen(iArr);
        rectF.offset(iArr[0], iArr[1]);
        rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public abstract void addTargetView(View view, Object obj);

    public abstract void addTargets(Object obj, ArrayList arrayList);

    public abstract void beginDelayedTransition(ViewGroup viewGroup, Object obj);

    public abstract boolean canHandle(Object obj);

    public abstract Object cloneTransition(Object obj);

    public abstract Object mergeTransitionsInSequence(Object obj, Object obj2);

    public abstract Object mergeTransitionsTogether(Object obj, Object obj2, Object obj3);

    public abstract void scheduleHideFragmentView(Object obj, View view, ArrayList arrayList);

    public abstract void scheduleRemoveTargets(Object obj, ArrayList arrayList, ArrayList arrayList2);

    public abstract void setEpicenterCallback(Object obj, ElementCallback elementCallback, EpicenterCallback epicenterCallback);

    public abstract void setEpicenterRect(Object obj, Rect rect);

    public abstract void setEpicenterView(View view, Object obj);

    public abstract void setSharedElementTransitions(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2);

    public abstract void setTransitionTargets(Object obj, View view, ArrayList arrayList);

    public abstract Object wrapTransitionInSet(Object obj);

    public void warnIfSeekingUnsupported() {
        if (FragmentLog.isLoggable(Log.INFO)) {
            Log.i("FragmentManager", "Older versions of AndroidX Transition do not support seeking. Add dependency on AndroidX Transition 1.5.0 or higher to enable seeking.");
        }
    }
}
