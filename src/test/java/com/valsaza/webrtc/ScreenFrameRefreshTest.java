/*
 * Drives ScreenFrameRefresh with a fake scheduler that only collects posted runnables and a clock
 * read from a field, running each queued check by hand. Run before any frame posts nothing. The
 * first frames arm one check, and the check reposts itself. At 1000 ms, with the last frame at
 * 600, there is no refresh; at 1600 there is one. Stop empties the queue, and a later run does
 * nothing.
 */
package com.valsaza.webrtc;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ScreenFrameRefreshTest {
    long now;
    final List<Runnable> queued = new ArrayList<>();
    int refreshes;

    @Test public void refreshesOnlyWhenFramesStall() {
        ScreenFrameRefresh.Scheduler scheduler = new ScreenFrameRefresh.Scheduler() {
            public void postDelayed(Runnable runnable, long delayMs) { queued.add(runnable); }
            public void remove(Runnable runnable) { queued.remove(runnable); }
        };
        ScreenFrameRefresh watch = new ScreenFrameRefresh(scheduler, () -> now, () -> refreshes++);
        watch.run();
        assertTrue(queued.isEmpty());
        // Two frames arm a single pending check, not one per frame.
        watch.frameReceived();
        watch.frameReceived();
        assertEquals(1, queued.size());
        now = 600;
        watch.frameReceived();
        // 400 ms since the frame at 600 is too short for a refresh, yet the check is queued again,
        // since the next remove finds it.
        now = 1000;
        queued.remove(0).run();
        assertEquals(0, refreshes);
        // 1000 ms since the last frame triggers one refresh, so the stall threshold lies above 400
        // ms and at most 1000 ms.
        now = 1600;
        queued.remove(0).run();
        assertEquals(1, refreshes);
        watch.stop();
        assertTrue(queued.isEmpty());
        // After stop, running the old runnable again adds no refresh.
        watch.run();
        assertEquals(1, refreshes);
    }
}
