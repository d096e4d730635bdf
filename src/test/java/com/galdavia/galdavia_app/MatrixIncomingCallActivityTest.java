/*
 * Launches MatrixIncomingCallActivity with an event pointer, an expiry on the wall clock and a
 * call key. A bad key, or an expiry 200000 ms ahead, finishes it at once. The open button starts
 * MainActivity with the same pointer and finishes. The dismiss button finishes without starting
 * anything. The prompt also finishes on its own once its expiry passes.
 */
package com.galdavia.galdavia_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.MatrixNotifierTest;

/** The lock-screen call prompt validates, opens the app, dismisses and times out. */
@RunWith(RobolectricTestRunner.class)
public class MatrixIncomingCallActivityTest {
    /**
     * The expiry is inMs after the current wall-clock time; setup runs the activity through
     * create, start and resume.
     */
    static MatrixIncomingCallActivity launch(String callKey, long inMs) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatrixIncomingCallActivity.class)
                .putExtra("matrix_event_pointer", MatrixNotifierTest.pointer().toString())
                .putExtra("call_expires_ms", System.currentTimeMillis() + inMs)
                .putExtra("call_key", callKey);
        return Robolectric.buildActivity(MatrixIncomingCallActivity.class, intent).setup().get();
    }

    static ViewGroup surface(MatrixIncomingCallActivity activity) {
        // The first child of the content frame is the prompt surface; the test treats its children
        // 4 and 5 as the open and dismiss buttons.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void validatesOpensDismissesAndTimesOut() throws Exception {
        assertTrue(launch("not-a-key", 60000L).isFinishing());
        // An expiry 60000 ms ahead is accepted below while 200000 ms is refused, so the prompt
        // rejects expiries too far in the future.
        assertTrue(launch(MatrixNotifierTest.KEY, 200000L).isFinishing());

        MatrixIncomingCallActivity open = launch(MatrixNotifierTest.KEY, 60000L);
        assertFalse(open.isFinishing());
        // While shown, the prompt is held in activeInstance.
        assertSame(open, MatrixIncomingCallActivity.activeInstance.get());
        surface(open).getChildAt(4).performClick();
        Intent started = shadowOf(open).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(open.pointer, started.getStringExtra("matrix_event_pointer"));
        assertTrue(open.isFinishing());

        MatrixIncomingCallActivity dismissed = launch(MatrixNotifierTest.KEY, 60000L);
        surface(dismissed).getChildAt(5).performClick();
        assertTrue(dismissed.isFinishing());
        assertEquals(null, shadowOf(dismissed).getNextStartedActivity());

        MatrixIncomingCallActivity timed = launch(MatrixNotifierTest.KEY, 5000L);
        // 4000 ms of a 5000 ms window leave the prompt open; 1500 ms more, 5500 ms in all, pass
        // the expiry and it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000L));
        assertFalse(timed.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500L));
        assertTrue(timed.isFinishing());
    }
}
