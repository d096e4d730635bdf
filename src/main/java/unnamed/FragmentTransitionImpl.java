/*
 * Supplies static helpers for fragment transitions: one collects views that carry a transition
 * name, and one computes a view's rounded bounds in screen coordinates. It also declares the
 * abstract operations a concrete transition backend implements on transitions passed as plain
 * Object. The helpers work only on View state and touch no instance fields, and the default
 * warning method only logs at INFO level.
 */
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
    public static void addTransitionNamedViews(List list, View view) {
        // Entries present before this call are remembered by count; only those are checked for
        // duplicates, and new entries are appended after them.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i) == view) {
                // A view already in the list ends the call, so its subtree is not walked again.
                return;
            }
        }
        if (view.getTransitionName() != null) {
            list.add(view);
        }
        // Walks breadth first: the bound grows as children are appended, so added children are
        // visited in turn. Children without a transition name are not added, so their descendants
        // are never reached. Example: list [A] and a named group G with named child C gives [A, G,
        // C]. If the view itself has no name, this loop does not run.
        for (int index = size; index < list.size(); index++) {
            View added = (View) list.get(index);
            if (added instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) added;
                int childCount = viewGroup.getChildCount();
                int childIndex = 0;
                while (childIndex < childCount) {
                    View childAt = viewGroup.getChildAt(childIndex);
                    int earlier = 0;
                    // Only children that were not already in the list before this call are added
                    while (true) {
                        if (earlier < size) {
                            if (list.get(earlier) != childAt) {
                                earlier++;
                                continue;
                            }
                        } else if (childAt.getTransitionName() != null) {
                            list.add(childAt);
                        }
                        break;
                    }
                    childIndex++;
                }
            }
        }
    }

    public static void getBoundsOnScreen(View view, Rect rect) {
        // A detached view leaves rect unchanged.
        if (!view.isAttachedToWindow()) {
            return;
        }
        RectF rectF = new RectF();
        // Local bounds go through the view's own transform and then into the parent's coordinates;
        // each ancestor then removes its scroll, applies its transform and adds its own position.
        // Example without transforms: a 100 by 50 view at (10, 20) in a parent at (0, 0) scrolled
        // down 5, with the root at screen (0, 0), gives (10, 15, 110, 65).
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(rectF);
        rectF.offset(view.getLeft(), view.getTop());
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View ancestor = (View) parent;
            rectF.offset(-ancestor.getScrollX(), -ancestor.getScrollY());
            ancestor.getMatrix().mapRect(rectF);
            rectF.offset(ancestor.getLeft(), ancestor.getTop());
        }
        int[] rootLocation = new int[2];
        view.getRootView().getLocationOnScreen(rootLocation);
        rectF.offset(rootLocation[0], rootLocation[1]);
        rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public abstract void addTargetView(View view, Object transition);

    public abstract void addTargets(Object transition, ArrayList views);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object mergeTransitionsInSequence(Object transition1, Object transition2);

    public abstract Object mergeTransitionsTogether(Object transition1, Object transition2, Object transition3);

    public abstract void scheduleHideFragmentView(Object exitTransition, View fragmentView, ArrayList exitingViews);

    public abstract void scheduleRemoveTargets(Object transition, ArrayList arrayList, ArrayList arrayList2);

    public abstract void setEpicenterCallback(Object transition, ElementCallback elementCallback, EpicenterCallback epicenterCallback);

    public abstract void setEpicenterRect(Object transition, Rect epicenter);

    public abstract void setEpicenterView(View view, Object transition);

    public abstract void setSharedElementTransitions(Object obj, Object obj2, ArrayList arrayList, Object obj3, ArrayList arrayList2);

    public abstract void setTransitionTargets(Object transition, View nonExistentView, ArrayList sharedViews);

    public abstract Object wrapTransitionInSet(Object transition);

    public void warnIfSeekingUnsupported() {
        if (FragmentLog.isLoggable(Log.INFO)) {
            Log.i("FragmentManager", "Older versions of AndroidX Transition do not support seeking. Add dependency on AndroidX Transition 1.5.0 or higher to enable seeking.");
        }
    }
}
