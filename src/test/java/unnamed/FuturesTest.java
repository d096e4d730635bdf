/*
 * Checks AtomicHelper, built from field updaters on WaiterNode and FutureState: each
 * compare-and-set succeeds only when the field holds the expected value, and the put methods write
 * fields directly. It also checks how the inline executors and an action runnable run their tasks.
 * A TimedEventSink whose own method is empty still runs a scheduled task after its delay, and
 * disposing the returned handle before the delay stops the task.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import org.junit.Test;

/** Future internals: the CAS helper, the inline executor, timed tasks. */
public class FuturesTest {
    @Test public void atomicHelperSwapsOnlyTheExpectedValue() {
        // The field names passed must match the volatile fields of WaiterNode and FutureState, or
        // newUpdater throws.
        AtomicHelper helper = new AtomicHelper(AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "thread"),
                AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "next"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, WaiterNode.class, "waiters"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, ListenerNode.class, "listeners"),
                AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "value"));
        FutureState future = new FutureState();
        assertTrue(helper.casValue(future, null, "done"));
        // value is no longer null, so the second swap fails and "done" stays.
        assertFalse(helper.casValue(future, null, "again"));
        assertEquals("done", future.value);
        ListenerNode listener = new ListenerNode(() -> { }, Runnable::run);
        assertTrue(helper.casListeners(future, null, listener));
        assertSame(listener, future.listeners);
        WaiterNode waiter = new WaiterNode();
        WaiterNode next = new WaiterNode();
        helper.putThread(waiter, Thread.currentThread());
        helper.putNext(waiter, next);
        assertTrue(helper.casWaiters(future, null, waiter));
        // putNext linked waiter to next, so the waiters head pushed by the swap leads to next.
        assertSame(next, future.waiters.next);
        assertSame(Thread.currentThread(), waiter.thread);
    }

    @Test public void executorsAndTimedTasks() throws Exception {
        int[] runs = {0};
        new InlineExecutor(0).execute(() -> runs[0]++);
        new InlineExecutor(1).execute(() -> runs[0]++);
        new ActionRunnable(() -> runs[0]++, 0).run();
        // The three calls together bump the counter only twice.
        assertEquals(2, runs[0]);
        TimedEventSink sink = (delayMs, pendingResume) -> { };
        CountDownLatch latch = new CountDownLatch(1);
        // The lambda only covers the two-argument method; this three-argument schedule still runs
        // the task after 5 ms.
        sink.schedule(5, latch::countDown, null);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        CountDownLatch cancelled = new CountDownLatch(1);
        // Disposing before the 200 ms delay keeps the task from running, even after 400 ms.
        sink.schedule(200, cancelled::countDown, null).dispose();
        assertFalse(cancelled.await(400, TimeUnit.MILLISECONDS));
    }
}
