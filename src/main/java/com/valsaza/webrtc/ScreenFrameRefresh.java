/*
 * Watchdog that runs refresh whenever no frame has arrived for at least IDLE_MS. The first
 * frameReceived starts a once-per-second check; run refreshes if the last frame is a second or
 * more old and then reposts itself; stop ends the loop for good. Example: a last frame at 5,000 ms
 * and a check at 6,000 ms give 1,000, which triggers refresh, and refresh repeats each second
 * while frames stay absent.
 */
package com.valsaza.webrtc;

public final class ScreenFrameRefresh implements Runnable {
    public interface Scheduler { void postDelayed(Runnable runnable, long delayMs); void remove(Runnable runnable); }
    public interface Clock { long nowMs(); }
    private static final long IDLE_MS = 1000L;
    private final Scheduler scheduler;
    private final Clock clock;
    private final Runnable refresh;
    private long lastFrameMs;
    private boolean receivedFrame;
    private boolean stopped;

    public ScreenFrameRefresh(Scheduler scheduler, Clock clock, Runnable refresh) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.refresh = refresh;
    }

    public void frameReceived() {
        if (stopped) return;
        lastFrameMs = clock.nowMs();
        if (!receivedFrame) {
            receivedFrame = true;
            scheduler.postDelayed(this, IDLE_MS);
        }
    }

    @Override public void run() {
        if (stopped || !receivedFrame) return;
        if (clock.nowMs() - lastFrameMs >= IDLE_MS) refresh.run();
        if (!stopped) scheduler.postDelayed(this, IDLE_MS);
    }

    public void stop() {
        stopped = true;
        scheduler.remove(this);
    }
}
