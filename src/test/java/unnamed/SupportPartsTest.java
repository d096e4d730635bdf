/*
 * Runs AndroidX and gson helper tasks directly and checks their effects. Emoji font loading
 * reports either metadata or a failure message to one shared callback. Process lifecycle dispatch
 * is driven by preset counters and flags. A fragment animation task ends a view transition.
 * Gson-style construction runs either with or without the type's constructor. Only the first test
 * uses the shared results list, which it clears between its two phases.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AndroidX and gson parts served by the multi-kind classes: emoji font loading, process lifecycle, fragment transitions, gson constructors. */
@RunWith(RobolectricTestRunner.class)
public class SupportPartsTest {
    /**
     * Holds, in call order, each loaded metadata or the message of each failure.
     */
    final List<Object> results = new ArrayList<>();
    final LoadCallback callback = new LoadCallback() {
        @Override public void onLoaded(EmojiMetadata metadata) {
            results.add(metadata);
        }

        @Override public void onFailed(Throwable error) {
            results.add(error.getMessage());
        }
    };

    @Test public void emojiFontLoadsItsMetadataOrReportsWhy() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The pool allows at most one thread. The test expects it to be shut down once the loading
        // task finishes.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new DispatchRunnable2(new EmojiFontConfig(app), callback, executor, 13).run();
        assertEquals(Arrays.asList("EmojiCompat font provider not available on this device."), results);
        assertTrue(executor.isShutdown());

        // One table, "meta", whose data map "Emji" holds 4 bytes.
        ByteBuffer font = ByteBuffer.allocate(76);
        // This follows the OpenType layout. The table count is at offset 4, and the first table
        // record starts at 12 with its tag, then its offset at 20, pointing to 28. In the meta
        // table at 28, the map count is at 28 + 12. The first data map holds its tag at 28 + 16,
        // its data offset 44 at 28 + 20, and its length 4 at 28 + 24. The data therefore sits at
        // 28 + 44 = 72, and the buffer size is 72 + 4 = 76.
        font.putShort(4, (short) 1).putInt(12, 0x6d657461).putInt(20, 28);
        font.putInt(28 + 12, 1).putInt(28 + 16, 0x456d6a69).putInt(28 + 20, 44).putInt(28 + 24, 4);
        font.put(72, new byte[] {1, 2, 3, 4});
        File file = new File(app.getCacheDir(), "emoji.ttf");
        Files.write(file.toPath(), font.array());
        results.clear();
        // One file exists and one does not, so the callback gets one success followed by one
        // failure.
        for (Uri uri : new Uri[] {Uri.fromFile(file), Uri.fromFile(new File(app.getCacheDir(), "none.ttf"))}) {
            FontLoader loader = new FontLoader(app, uri, new FontProviderHelper());
            // Runs the load on the calling thread, so it has finished before the assertions.
            loader.executor = Runnable::run;
            loader.load(callback);
            // The loader lets go of its callback once it has reported.
            assertNull(loader.callback);
        }
        EmojiMetadata loaded = (EmojiMetadata) results.get(0);
        assertNotNull(loaded.typeface);
        assertEquals(ByteBuffer.wrap(new byte[] {1, 2, 3, 4}), loaded.metadata);
        assertEquals("fetchFonts result is not OK. (1)", results.get(1));
    }

    @Test public void processStopFollowsPauseOnlyWithNothingStarted() {
        ProcessLifecycleTracker tracker = new ProcessLifecycleTracker();
        List<LifecycleEvent> events = new ArrayList<>();
        tracker.registry.observers.add(events::add);
        tracker.pauseSent = false;
        tracker.stopSent = false;
        // With one activity still resumed, running the task must dispatch nothing.
        tracker.resumedCount = 1;
        new DispatchRunnable(22, tracker).run();
        assertTrue(events.isEmpty());
        // Something is still started, so only ON_PAUSE goes out and the stop flag stays false.
        tracker.startedCount = 1;
        tracker.resumedCount = 0;
        new DispatchRunnable(22, tracker).run();
        assertEquals(Arrays.asList(LifecycleEvent.ON_PAUSE), events);
        assertFalse(tracker.stopSent);
        tracker.startedCount = 0;
        // With nothing started, this run adds at least two events, and the one at index 2 is
        // ON_STOP.
        new DispatchRunnable(22, tracker).run();
        assertEquals(LifecycleEvent.ON_STOP, events.get(2));
        assertTrue(tracker.stopSent);
    }

    @Test public void fragmentAnimationEndReleasesTheViewAndCompletesTheEffect() {
        Context app = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(app);
        View view = new View(app);
        container.addView(view);
        // startViewTransition keeps the view attached to its parent after removeView.
        container.startViewTransition(view);
        container.removeView(view);
        assertSame(container, view.getParent());
        FragmentInfo operation = new FragmentInfo(new FragmentRef(), TransitionEffect.REMOVED);
        TransitionWrapper animation = new TransitionWrapper(operation);
        operation.effects.add(animation);
        // The task must detach the view and mark the operation complete.
        new DispatchRunnable2(container, view, animation, 5).run();
        assertNull(view.getParent());
        assertTrue(operation.complete);
    }

    public static class Counter {
        /**
         * This value is set only when the constructor runs, so it shows which way the instance was
         * built.
         */
        public int value = 7;
    }

    public static class Broken {
        public Broken() {
            throw new IllegalStateException("no");
        }
    }

    @Test public void gsonBuildsWithOrWithoutTheConstructor() throws Exception {
        // Built without running any constructor, the field keeps its zero value. Built with the
        // constructor, it holds 7.
        assertEquals(0, ((Counter) new MultiTypeHandler(6, Counter.class).construct()).value);
        assertEquals(7, ((Counter) new MultiTypeHandler(5, Counter.class.getDeclaredConstructor()).construct()).value);
        RuntimeException failed = assertThrows(RuntimeException.class,
                () -> new MultiTypeHandler(5, Broken.class.getDeclaredConstructor()).construct());
        // The constructor's own exception is the cause, not the reflection wrapper around it.
        assertEquals("no", failed.getCause().getMessage());
    }
}
