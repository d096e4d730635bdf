/*
 * Small helpers from the camera area, each built directly with hand-made inputs and checked on its
 * output or side effects. No state is shared between tests. Robolectric supplies the views, the
 * application context and the activity window the transition and system-bar checks need. The
 * expected values pin each helper's ordering and forwarding rules, such as which comparator result
 * wins, which views a tree walk collects and which dispatch mode an adapter uses.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Rational;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.window.sidecar.SidecarDisplayFeature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Library parts of the camera area: zoom, comparators, fragment transitions, lifecycle, folding, system bars. */
@RunWith(RobolectricTestRunner.class)
public class CameraLibraryPartsTest {
    @Test
    public void linearZoomTakesTheCacheOrMapsTheRatio() {
        // The expected outputs fit reading the arguments as ratio 2, min 1, max 4, mapped by
        // (1/min - 1/ratio)/(1/min - 1/max): (1 - 0.5)/(1 - 0.25) = 0.6667, and ratio 4 gives
        // exactly 1.
        ZoomValue zoom = new ZoomValue(2f, 1f, 4f);
        ZoomValue cached = new ZoomValue(2f, 1f, 4f);
        // A cached value takes precedence over the mapping, so 0.25 comes back unchanged.
        cached.cachedValue = 0.25f;
        List<Object> seen = new ArrayList<>();
        ResultDispatcher linear = new ResultDispatcher(1, value -> seen.add(value));
        // Each call hands its value to the callback and returns the UnitResult singleton.
        assertSame(UnitResult.INSTANCE, linear.invoke(zoom));
        linear.invoke(cached);
        linear.invoke(new ZoomValue(4f, 1f, 4f));
        assertEquals(0.6667, (Double) seen.get(0), 1e-4);
        assertEquals(0.25, (Double) seen.get(1), 1e-6);
        assertEquals(1.0, (Double) seen.get(2), 0);
    }

    @Test
    public void switchComparatorRanksRatiosAndCategories() {
        List<Rational> ratios = new ArrayList<>(Arrays.asList(new Rational(4, 3), new Rational(1, 1), new Rational(16, 9)));
        // The result matches ordering by distance from the 16:9 target: 0 for 16:9, about 0.44 for
        // 4:3 and 0.78 for 1:1.
        Collections.sort(ratios, new SwitchComparator(1, new Rational(16, 9)));
        assertEquals(Arrays.asList(new Rational(16, 9), new Rational(4, 3), new Rational(1, 1)), ratios);

        Category a = new Category() {};
        Category b = new Category() {};
        Category unlisted = new Category() {};
        // Kind 2 ranks items by the category order given in OrderedConfig, a before b.
        SwitchComparator byCategory = new SwitchComparator(2, new OrderedConfig(Arrays.asList(a, b)));
        CategorizedItem onlyB = new CategorizedItem(Arrays.asList(b));
        CategorizedItem aAndB = new CategorizedItem(Arrays.asList(b, a));
        // Holding a, the first-listed category, puts aAndB ahead of onlyB, whatever order its own
        // list uses.
        assertTrue(byCategory.compare(aAndB, onlyB) < 0);
        // An item whose only category is unlisted sorts before even aAndB.
        assertTrue(byCategory.compare(new CategorizedItem(Arrays.asList(unlisted)), aAndB) < 0);
        // An item with no categories makes the comparison throw instead of ranking it.
        assertThrows(java.util.NoSuchElementException.class,
                () -> byCategory.compare(new CategorizedItem(Collections.emptyList()), onlyB));
    }

    @Test
    public void fragmentTransitionHelpersCollectNamedViewsAndRunOperations() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        FrameLayout named = new FrameLayout(context);
        View child = new View(context);
        View unnamedChild = new View(context);
        root.setTransitionName("root");
        child.setTransitionName("child");
        named.setTransitionName("named");
        named.addView(child);
        root.addView(named);
        root.addView(unnamedChild);
        List<View> views = new ArrayList<>();
        // Collects every view with a transition name, parent before children: root, named, child.
        // unnamedChild is left out.
        FragmentTransitionImpl.addTransitionNamedViews(views, root);
        assertEquals(Arrays.asList(root, named, child), views);
        // A second walk over the same tree adds nothing, so views already in the list are skipped.
        FragmentTransitionImpl.addTransitionNamedViews(views, root);
        assertEquals(3, views.size());

        FrameLayout container = new FrameLayout(context);
        TransitionOperations operations = new TransitionOperations(container);
        FragmentRef fragment = new FragmentRef();
        fragment.mView = new View(context);
        FragmentInfo info = new FragmentInfo(fragment, TransitionEffect.VISIBLE);
        fragment.mView.setVisibility(View.GONE);
        // While the info is in neither list, kind 0 does nothing, and the view stays GONE.
        new TransitionRunnable(operations, info, 0).run();
        assertEquals(View.GONE, fragment.mView.getVisibility());
        operations.pending.add(info);
        operations.running.add(info);
        // Once the info is pending and running, kind 0 attaches the view to the container and
        // applies the VISIBLE effect.
        new TransitionRunnable(operations, info, 0).run();
        assertEquals(View.VISIBLE, fragment.mView.getVisibility());
        assertSame(container, fragment.mView.getParent());
        // Kind 2 drops the info from both lists without marking it complete; only kind 1 does
        // that.
        new TransitionRunnable(operations, info, 2).run();
        assertTrue(operations.pending.isEmpty() && operations.running.isEmpty() && !info.complete);
        new TransitionRunnable(operations, info, 1).run();
        assertTrue(info.complete);
    }

    /**
     * Reached only through its annotations. The ON_ANY method also takes the owner and the event.
     */
    public static class StartObserver implements LifecycleObserverBase {
        public final List<String> calls = new ArrayList<>();

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void started() {
            calls.add("start");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
        public void any(LifecycleOwner owner, Lifecycle.Event event) {
            calls.add("any " + event);
        }
    }

    @Test
    public void lifecycleAdaptersForwardByKind() {
        // The host's lifecycle is null; none of the adapters below read it.
        LifecycleHost host = () -> null;
        List<String> calls = new ArrayList<>();
        DefaultLifecycleObserver observer = new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                calls.add("observer start");
            }
        };
        // Observer-and-listener mode: the observer's callback runs first, then the listener gets
        // the event.
        LifecycleEventAdapter forward = new LifecycleEventAdapter(observer, (h, event) -> calls.add("listener " + event));
        forward.onStateChanged(host, LifecycleEvent.ON_START);
        assertEquals(Arrays.asList("observer start", "listener ON_START"), calls);
        // ON_ANY is not a real event and is rejected.
        assertThrows(IllegalArgumentException.class, () -> forward.onStateChanged(host, LifecycleEvent.ON_ANY));

        LifecycleTracker tracker = new LifecycleTracker();
        int[] starts = {0};
        // In this mode the adapter dispatches start once and then unregisters itself from the
        // tracker.
        LifecycleEventAdapter once = new LifecycleEventAdapter(tracker, new ObjectBase() {
            @Override
            public void dispatchStart() {
                starts[0]++;
            }
        });
        tracker.listeners.add(once);
        // ON_CREATE neither dispatches nor unregisters; only ON_START does.
        once.onStateChanged(host, LifecycleEvent.ON_CREATE);
        once.onStateChanged(host, LifecycleEvent.ON_START);
        assertEquals(1, starts[0]);
        assertTrue(tracker.listeners.isEmpty());

        LifecycleBoundTask task = new LifecycleBoundTask();
        // Task-bound mode: start activates the task, stop deactivates it, destroy cancels it and
        // unregisters the adapter.
        LifecycleEventAdapter bound = new LifecycleEventAdapter(task, new TaskHost(), tracker);
        tracker.listeners.add(bound);
        bound.onStateChanged(host, LifecycleEvent.ON_START);
        assertTrue(task.active);
        bound.onStateChanged(host, LifecycleEvent.ON_STOP);
        assertFalse(task.active);
        bound.onStateChanged(host, LifecycleEvent.ON_DESTROY);
        assertTrue(task.cancelled && tracker.listeners.isEmpty());

        StartObserver reflective = new StartObserver();
        // Reflective mode calls the annotated method for the event, then the ON_ANY method.
        LifecycleEventAdapter byReflection = new LifecycleEventAdapter(reflective);
        byReflection.onStateChanged(host, LifecycleEvent.ON_START);
        byReflection.onStateChanged(host, LifecycleEvent.ON_STOP);
        assertEquals(Arrays.asList("start", "any ON_START", "any ON_STOP"), reflective.calls);
        // The resolved type is the same object for two observers of one class, so it is shared per
        // class.
        assertSame(byReflection.type, new LifecycleEventAdapter(new StartObserver()).type);
    }

    @Test
    public void foldingFilterKeepsFeaturesAtTheLeftOrTopEdge() {
        // Kept when the rect's left or top is 0: a band starting at x 0, and a band starting at y
        // 0. A rect at (10, 10) is dropped.
        assertEquals(Boolean.TRUE, FoldingFeatureFilter.INSTANCE.invoke(feature(new Rect(0, 1200, 1080, 1240))));
        assertEquals(Boolean.TRUE, FoldingFeatureFilter.INSTANCE.invoke(feature(new Rect(540, 0, 560, 2400))));
        assertEquals(Boolean.FALSE, FoldingFeatureFilter.INSTANCE.invoke(feature(new Rect(10, 10, 20, 20))));
    }

    private static SidecarDisplayFeature feature(Rect rect) {
        SidecarDisplayFeature feature = new SidecarDisplayFeature();
        feature.setRect(rect);
        return feature;
    }

    @Test
    public void systemBarsControllerSetsOnlyItsAppearanceBit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SystemBarsController bars = new SystemBarsController(activity.getWindow());
        bars.setLightStatusBars(true);
        bars.setLightNavigationBars(true);
        // The status-bar call sets 8 and the navigation-bar call sets 16.
        assertEquals(8 | 16, bars.window.getSystemBarsAppearance());
        bars.setLightStatusBars(false);
        // Clearing light status bars removes only its own 8, leaving 16.
        assertEquals(16, bars.window.getSystemBarsAppearance());
    }
}
