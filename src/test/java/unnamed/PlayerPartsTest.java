/*
 * Tests player-side behaviour reached through dispatch wrappers that take a number and run the
 * matching action on their argument. The cases cover storing the frame size before listeners run,
 * applying a playback update only once pending acknowledgements reach zero, and adding up
 * analytics counters. They also cover forwarding media metrics to a platform session, cloning HLS
 * steering URIs and mapping connectivity to a network type for the bandwidth estimate. Assertions
 * read fields directly, so each test shows the state the selected action leaves behind.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Media3 parts served by the multi-kind classes: player internals, analytics and metrics, HLS steering, network type. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPartsTest {
    /**
     * The unset time, used for a position that was not reported and as the steering refresh
     * argument.
     */
    static final long UNSET = -9223372036854775807L;

    @Test public void frameSizeIsStoredBeforeListenersHearIt() {
        PlayerState state = new PlayerState();
        List<FrameSize> seen = new ArrayList<>();
        // The listener reads state.frameSize, not its argument, so it sees the new size only if
        // the field is set before listeners are called.
        state.listeners.add(size -> seen.add(state.frameSize));
        FrameSize size = new FrameSize(640, 360);
        new DispatchTask(29, new ListenerRelay(new PlayerWrapper(state)), size).run();
        assertSame(size, state.frameSize);
        assertEquals(Arrays.asList(size), seen);
    }

    @Test public void playbackUpdateAppliesOnlyWhenAcksReachZero() {
        // The child resolves only "p1", as window 3 with the period 500000 us into it; these
        // values feed the reported position.
        MediaTimeline child = new MediaTimeline() {
            @Override public boolean isEmpty() {
                return false;
            }

            @Override public PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
                period.windowIndex = 3;
                period.positionInWindowUs = 500000;
                return "p1".equals(uid) ? period : null;
            }
        };
        PlaybackState start = new PlaybackState(new PlaylistTimeline(), new PeriodId("p0", -1), 0, 0);
        PlayerImpl player = new PlayerImpl(start);
        SourceHolder holder = new SourceHolder();
        player.holders.add(holder);
        // Two acknowledgements are pending, so this update, which acknowledges one, is not
        // applied, but its discontinuity and reason 2 are kept.
        player.pendingOperationAcks = 2;
        PlaybackState moved = new PlaybackState(new PlaylistTimeline(child), new PeriodId("p1", -1), 2000000, 2000000);
        new TaskRunnable(7, player, new PlayerUpdate(moved, 1, true, 2)).run();
        assertSame(start, player.playbackState);
        assertTrue(player.pendingDiscontinuity);
        assertNull(holder.timeline);

        // This update acknowledges the last one, so it applies and reports the kept reason 2 even
        // though it has no discontinuity of its own.
        new TaskRunnable(7, player, new PlayerUpdate(moved, 1, false, 0)).run();
        assertSame(moved, player.playbackState);
        assertSame(child, holder.timeline);
        assertTrue(player.reportedDiscontinuity);
        assertEquals(2, player.discontinuityReason);
        // 2000000 + 500000 = 2500000: the period position plus the period's offset in its window.
        assertEquals(2500000, player.reportedPositionUs);
        assertEquals(-1, player.reportedWindowIndex);
        assertFalse(player.pendingDiscontinuity);

        // Same period at the current position: no discontinuity.
        PlaybackState same = new PlaybackState(new PlaylistTimeline(child), new PeriodId("p1", -1), 2000000, 2000000);
        // The same period at the current position reports no discontinuity and leaves the position
        // UNSET.
        new TaskRunnable(7, player, new PlayerUpdate(same, 0, true, 1)).run();
        assertFalse(player.reportedDiscontinuity);
        assertEquals(UNSET, player.reportedPositionUs);

        // An applied update clears masking, setting the window index back to -1 and the position
        // to 0.
        player.maskingWindowIndex = 5;
        player.maskingPositionMs = 700;
        new TaskRunnable(7, player, new PlayerUpdate(start, 0, false, 0)).run();
        assertEquals(-1, player.maskingWindowIndex);
        assertEquals(0, player.maskingPositionMs);
    }

    @Test public void analyticsCountersAddUpAndMetricsReachThePlaybackSession() throws Exception {
        MetricsCollector collector = new MetricsCollector();
        DecoderStats stats = new DecoderStats();
        stats.droppedCount = 2;
        stats.renderedCount = 30;
        // Selector 9 adds a DecoderStats' counts, so two calls give 4 dropped and 60 rendered; 8
        // stores the issue as the pending error, and 10 records the load error type.
        MultiTypeHandler counts = new MultiTypeHandler(9, stats);
        counts.invoke(collector);
        counts.invoke(collector);
        assertEquals(4, collector.totalDropped);
        assertEquals(60, collector.totalRendered);
        PlaybackIssue issue = new PlaybackIssue("decoder", 4001);
        new MultiTypeHandler(8, issue).invoke(collector);
        new MultiTypeHandler(10, new LoadData(4)).invoke(collector);
        assertSame(issue, collector.pendingError);
        assertEquals(4, collector.loadErrorType);

        MediaMetricsManager manager = RuntimeEnvironment.getApplication().getSystemService(MediaMetricsManager.class);
        List<String> reported = new ArrayList<>();
        Class<?> service = Class.forName("android.media.metrics.IMediaMetricsManager");
        // The metrics service field is replaced by a proxy that records method names. This shows
        // each runnable reaches its matching platform call, in the order run.
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(service.getClassLoader(),
                new Class<?>[] {service}, (proxy, method, args) -> {
                    reported.add(method.getName());
                    return null;
                }));
        PlaybackMetricsReporter reporter = new PlaybackMetricsReporter(manager.createPlaybackSession());
        new TaskRunnable(22, reporter, new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_VIDEO).build()).run();
        new TaskRunnable(23, reporter, new NetworkEvent.Builder().setNetworkType(NetworkEvent.NETWORK_TYPE_WIFI).build()).run();
        new TaskRunnable(24, reporter, new PlaybackErrorEvent.Builder().setException(issue).build()).run();
        new TaskRunnable(25, reporter, new PlaybackMetrics.Builder().build()).run();
        new TaskRunnable(26, reporter, new PlaybackStateEvent.Builder().setState(PlaybackStateEvent.STATE_PLAYING).build()).run();
        assertEquals(Arrays.asList("reportTrackChangeEvent", "reportNetworkEvent", "reportPlaybackErrorEvent",
                "reportPlaybackMetrics", "reportPlaybackStateEvent"), reported);
    }

    @Test public void steeringCloneGetsUrisOfItsOwn() {
        Uri a1 = Uri.parse("https://a.example/v1.m3u8");
        Uri a2 = Uri.parse("https://a.example/v2.m3u8");
        Uri b1 = Uri.parse("https://b.example/v1.m3u8");
        UriEntry v1 = new UriEntry(new FormatInfo("v1"));
        UriEntry v2 = new UriEntry(new FormatInfo("v2"));
        v1.urisByKey.put("a", a1);
        v2.urisByKey.put("a", a2);
        TrackRegistry registry = new TrackRegistry();
        RendererState s1 = new RendererState(registry, v1);
        RendererState s2 = new RendererState(registry, v2);
        registry.statesByUri.put(a1, s1);
        registry.statesByUri.put(a2, s2);
        KeyedUriTracker tracker = new KeyedUriTracker();
        tracker.prepared = true;
        tracker.resolvedKeys.add("a");
        // The tracker is prepared, holds entries v1 and v2, has key a resolved and has a parent
        // registry.
        tracker.entries = new Payload(new Object[] {v1, v2}, 2);
        tracker.parentRef = new ObjectRef();
        tracker.parentRef.value = registry;
        List<Long> refreshes = new ArrayList<>();
        tracker.listener = refreshes::add;
        ListenerOwner owner = new ListenerOwner();
        owner.listenerRef.value = tracker;
        KeyPart overrides = new KeyPart(FrozenMap.fromEntries(1, new Object[] {"v1", b1}, null));
        KeyPart none = new KeyPart(FrozenMap.fromEntries(0, new Object[0], null));
        // Key c to d is ignored because c is not resolved. Key a gains clone b, which takes v1's
        // override b1 and otherwise copies a's URI, as v2 shows with a2.
        Payload keys = new Payload(new Object[] {new CompositeKey("c", "d", none), new CompositeKey("a", "b", overrides)}, 2);
        new DispatchTask(19, new OuterRef(owner), new KeyUpdate(keys, 7)).run();

        assertTrue(tracker.resolvedKeys.contains("b"));
        assertFalse(tracker.resolvedKeys.contains("d"));
        assertEquals(b1, v1.urisByKey.get("b"));
        assertEquals(a2, v2.urisByKey.get("b"));
        // The new URI b1 is registered to v1's renderer state, and each state's URI entry lists
        // only the new key b.
        assertSame(s1, registry.statesByUri.get(b1));
        assertEquals(Arrays.asList("b"), new ArrayList<>(s1.uriStates.get(b1).keys));
        assertEquals(Arrays.asList("b"), new ArrayList<>(s2.uriStates.get(a2).keys));
        // The version becomes the update's 7, and one refresh is requested with UNSET.
        assertEquals(7, tracker.version);
        assertEquals(Arrays.asList(UNSET), refreshes);

        // An update on a tracker that is not prepared throws IllegalStateException.
        tracker.prepared = false;
        assertThrows(IllegalStateException.class, () -> new DispatchTask(19, new OuterRef(owner), new KeyUpdate(keys, 8)).run());
    }

    @Test public void networkTypeFollowsConnectivityAndResetsTheBandwidthMeter() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkTypeObserver observer = new NetworkTypeObserver();
        new DispatchTask(6, observer, app).run();
        // Each row gives the connectivity type, the subtype and the expected network type; a type
        // of -1 sets no active network.
        int[][] cases = {{ConnectivityManager.TYPE_MOBILE, 3, 4}, {ConnectivityManager.TYPE_MOBILE, 1, 3},
            {ConnectivityManager.TYPE_WIFI, 0, 2}, {ConnectivityManager.TYPE_ETHERNET, 0, 7}, {-1, 0, 1}};
        for (int[] c : cases) {
            shadowOf(cm).setActiveNetworkInfo(c[0] < 0 ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, c[0], c[1], true, NetworkInfo.State.CONNECTED));
            // The observer learns of changes only from the connectivity broadcast, which is
            // delivered when the main looper is idled.
            app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[2], observer.getNetworkType());
        }

        BandwidthEstimator meter = new BandwidthEstimator(app, false);
        List<long[]> samples = new ArrayList<>();
        meter.listeners.add((elapsedMs, bytes, estimate) -> samples.add(new long[] {elapsedMs, bytes, estimate}));
        // 900 pending bytes show whether the network change flushes and clears them.
        meter.sampleBytes = 900;
        MeterListener listener = new MeterListener(meter);
        observer.updateNetworkType(2);
        // Network type 2 sets the meter's type and country and an estimate of 6000000, and reports
        // and clears the 900 bytes with elapsed 0.
        new DispatchRunnable(17, new NetworkTypeUpdate(new WeakReference<>(listener), observer)).run();
        assertEquals(2, meter.networkType);
        assertNotNull(meter.countryCode);
        assertEquals(6000000, meter.bitrateEstimate);
        assertEquals(0, meter.sampleBytes);
        assertArrayEquals(new long[] {0, 900, 6000000}, samples.get(0));
        // Without resetOnNetworkChange only the first reading counts.
        observer.updateNetworkType(4);
        new DispatchRunnable(17, new NetworkTypeUpdate(new WeakReference<>(listener), observer)).run();
        assertEquals(2, meter.networkType);
        assertEquals(1, samples.size());
    }
}
