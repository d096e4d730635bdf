/*
 * Tests media pipeline parts one at a time: FLAC seek table parsing and ID3 probing, TrueHD sample
 * grouping, seek maps, a progressive source's period lifecycle, cue building, chunk iterators, the
 * spatializer helper, audio focus dispatch and a byte-array media source. Each test builds its
 * subject from plain inputs or from Robolectric's Application and main Looper. It then reads
 * public fields directly, so the assertions pin exact positions, counts and the state left after
 * release or close.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Layout;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaPartsTest {
    @Test public void flacSeekTableAndId3Probe() {
        // Block type, 24-bit length 54, three 18-byte points (the third a placeholder), then the next block.
        byte[] block = new byte[4 + 54 + 1];
        block[3] = 54;
        // Point 1 gets 100 in the last byte of its first eight-byte field and 20 in the last byte
        // of its second; these come back as time 100 and offset 20, while point 0 stays all zero.
        block[4 + 18 + 7] = 100;
        block[4 + 18 + 15] = 20;
        // The all-ones first field of the third point marks it as the placeholder, and the parser
        // leaves it out of both arrays.
        for (int i = 0; i < 8; i++) {
            block[4 + 36 + i] = -1;
        }
        // This byte past the block shows that parsing stops at 4 + 54 = 58 and does not consume
        // the next block.
        block[58] = 7;
        ParsableByteArray data = new ParsableByteArray(block);
        BoundedCache table = ExtractorUtil.parseSeekTable(data);
        assertArrayEquals(new long[] {0, 100}, table.timesUs);
        assertArrayEquals(new long[] {0, 20}, table.offsets);
        assertEquals(58, data.position);

        byte[] tag = {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 22, 'T', 'I', 'T', '2', 0, 0, 0, 1, 0, 0, 'x',
                'C', 'O', 'M', 'M', 0, 0, 0, 1, 0, 0, 'y', 'a'};
        ExtractorInput input = new ExtractorInput(tag);
        // Frame ids come back in tag order, and peekPosition 32 against position 0 shows that
        // probing only peeks.
        assertArrayEquals(new String[] {"TIT2", "COMM"}, ExtractorUtil.probeMedia(input, true, false).tracks);
        assertEquals(32, input.peekPosition);
        assertEquals(0, input.position);
        // With the third argument true only COMM is kept, and with the second argument false the
        // probe returns null.
        assertArrayEquals(new String[] {"COMM"}, ExtractorUtil.probeMedia(input, true, true).tracks);
        assertNull(ExtractorUtil.probeMedia(input, false, false));
    }

    @Test public void trueHdChunksBecomeOneSamplePerSixteen() {
        TrueHdSyncReader reader = new TrueHdSyncReader();
        ExtractorInput input = new ExtractorInput(new byte[] {0, 0, 0, 0, (byte) 0xF8, 0x72, 0x6F, (byte) 0xBA, 0x10, 0, 9});
        List<long[]> samples = new ArrayList<>();
        TrackOutput output = (timeUs, flags, size, offset, drm) -> samples.add(new long[] {timeUs, flags, size, offset});
        // This chunk is fed before a sync header is found, and no sample comes from it: the first
        // emitted sample is at time 100.
        reader.feed(output, 1, 1, 10, 0, null);
        reader.detectSyncHeader(input);
        assertTrue(reader.foundSync);
        assertEquals(0, input.position);
        // Eighteen chunks of 10 bytes at offset 5: the first sixteen become one 160-byte sample
        // with the first chunk's time 100 and flags 1. The last two appear only on flush, as 20
        // bytes at time 116.
        for (int i = 0; i < 18; i++) {
            reader.feed(output, 100 + i, i == 0 ? 1 : 0, 10, 5, null);
        }
        reader.flushPendingSampleMetadata(output, null);
        assertEquals(2, samples.size());
        assertArrayEquals(new long[] {100, 1, 160, 5}, samples.get(0));
        assertArrayEquals(new long[] {116, 0, 20, 5}, samples.get(1));
    }

    @Test public void aviFlacAndUnseekableSeekMaps() {
        // With two arguments the map is not seekable, and a query at 1234 still answers the given
        // position 44; the one-argument form returns the shared START point.
        SeekMapSource unseekable = new SeekMapSource(5000, 44);
        assertFalse(unseekable.isSeekable());
        assertEquals(44, unseekable.getSeekPoints(1234).first.position);
        assertSame(SeekPosition.START, new SeekMapSource(5000).getSeekPoints(1).first);

        // 441000 samples at 44100 Hz give 10000000 us. Seek points at samples 0 and 44100 map to 0
        // and 1000000 us, and their offsets are added to the first-frame offset 42, so 900 becomes
        // 942.
        SampleTableInfo info = new SampleTableInfo(44100, 441000, new BoundedCache(29, new long[] {0, 44100}, new long[] {0, 900}));
        SeekMapSource flac = new SeekMapSource(info, 42, 1);
        assertTrue(flac.isSeekable());
        assertEquals(10000000, flac.getDurationUs());
        SeekRange points = flac.getSeekPoints(500000);
        assertEquals(0, points.first.timeUs);
        assertEquals(42, points.first.position);
        assertEquals(1000000, points.second.timeUs);
        assertEquals(942, points.second.position);
        // A target past the last point keeps 942 as the upper position.
        assertEquals(942, flac.getSeekPoints(2000000).second.position);

        // Position 200 for time 0 comes from the inner sources, while the duration is the 9 passed
        // in.
        SeekMapSource avi = new SeekMapSource(new TrackGroupReader(new SeekMapSource(1, 300), new SeekMapSource(1, 200)), 9, 0);
        assertEquals(200, avi.getSeekPoints(0).first.position);
        assertEquals(9, avi.getDurationUs());
    }

    @Test public void progressiveSourcePeriodLifecycle() {
        List<TransferListener> transferListeners = new ArrayList<>();
        DrmSessionManager drm = new DrmSessionManager();
        // The second value is the same number PlayerPartsTest names UNSET.
        MediaItem item = new MediaItem(new LocalConfiguration(Uri.parse("file:///a.mp3"), -9223372036854775807L));
        // The factory lambda returns transferListeners::add as the data source, so listeners that
        // created periods add to their source land in that list.
        MediaSourceHolder source = new MediaSourceHolder(item, () -> transferListeners::add, new ProgressiveMediaExtractorFactory(null), drm, new LoadErrorHandlingPolicy(), 1024, new hm0());
        TransferListener transfer = new TransferListener() {};
        PlayerId player = new PlayerId();
        // Preparing hands the player id to the DRM manager and prepares it once, and the timeline
        // starts as a wrapper around a SinglePeriodTimeline until source info arrives.
        source.prepareSource(transfer, player);
        assertSame(player, drm.playerId);
        assertEquals(1, drm.prepareCount);
        assertTrue(((ForwardingTimeline) source.timeline).timeline instanceof SinglePeriodTimeline);

        // Creating a period registers the transfer listener that was passed to prepareSource.
        ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) source.createPeriod(new MediaPeriodId("p"), new MediaLambda(0, null), 0);
        assertEquals(Uri.parse("file:///a.mp3"), period.uri);
        assertEquals(Collections.singletonList(transfer), transferListeners);
        // The queue holds a DRM session and three samples, and the period is marked prepared. This
        // shows that releasePeriod empties the queues, drops the session reference to 0, releases
        // the loader and marks the period released.
        SampleQueue queue = new SampleQueue(null);
        DrmSession session = new DrmSession();
        queue.currentDrmSession = session;
        queue.length = 3;
        period.sampleQueues = new SampleQueue[] {queue};
        period.prepared = true;
        source.releasePeriod(period);
        assertEquals(0, queue.length);
        assertNull(queue.currentDrmSession);
        assertEquals(0, session.referenceCount);
        assertTrue(period.loader.released);
        assertTrue(period.released);

        // A seekable, non-provisional map replaces the timeline with one of 7000 us. A later
        // provisional, unseekable map with 9000 keeps that same timeline object.
        source.updateSourceInfo(7000, seekMap(true, false), false);
        SinglePeriodTimeline timeline = (SinglePeriodTimeline) source.timeline;
        assertEquals(7000, timeline.durationUs);
        assertTrue(timeline.isSeekable);
        source.updateSourceInfo(9000, seekMap(false, true), false);
        assertSame(timeline, source.timeline);
        // Releasing the source undoes the single DRM prepare.
        source.releaseSource();
        assertEquals(0, drm.prepareCount);
    }

    /**
     * An anonymous SeekInfo fixed to the two given flags.
     */
    static SeekInfo seekMap(boolean seekable, boolean provisional) {
        return new SeekInfo() {
            public boolean isSeekable() { return seekable; }
            public boolean isProvisional() { return provisional; }
        };
    }

    @Test public void cueBuilderKeepsUnsetValues() {
        // Fields left unset keep their sentinels: -Float.MAX_VALUE for line, Integer.MIN_VALUE for
        // size and -16777216 for the window colour.
        CueBuilder builder = new CueBuilder();
        builder.text = "hi";
        builder.textAlignment = Layout.Alignment.ALIGN_CENTER;
        CueData cue = builder.build();
        assertEquals("hi", cue.text);
        assertEquals(Layout.Alignment.ALIGN_CENTER, cue.textAlignment);
        assertEquals(-Float.MAX_VALUE, cue.line, 0);
        assertEquals(Integer.MIN_VALUE, cue.size);
        assertEquals(-16777216, cue.windowColor);
        // build copies the values, so changing builder.text afterwards leaves the built cue at
        // "hi".
        builder.text = "again";
        assertEquals("again", builder.build().text);
        assertEquals("hi", cue.text);
    }

    @Test public void chunkIteratorsWalkTheirChunks() {
        // Chunks start at 0, 2000 and 4000, with 1500 as the last one's length. Starting from
        // index 1, the first chunk runs 2000 to 4000 and the next ends at 4000 + 1500 = 5500;
        // after that next returns false and getFirst throws.
        LongIndexRange chunks = new LongIndexRange(new ChunkTimeline(new long[] {0, 2000, 4000}, 1500), 1);
        assertTrue(chunks.next());
        assertEquals(2000, chunks.getFirst());
        assertEquals(4000, chunks.getLast());
        assertTrue(chunks.next());
        assertEquals(5500, chunks.getLast());
        assertFalse(chunks.next());
        try {
            chunks.getFirst();
            fail();
        } catch (java.util.NoSuchElementException expected) {
        }
        // Segment n spans n*10 to n*10+10, so the range 3 to 4 yields segment 3 first, from 30 to
        // 40.
        LongIndexRange segments = new LongIndexRange(new SourceRange() {
            public long getStart(long n) { return n * 10; }
            public long getEnd(long n) { return n * 10 + 10; }
        }, 3, 4);
        segments.next();
        assertEquals(30, segments.getFirst());
        assertEquals(40, segments.getLast());
    }

    @Test public void spatializerQueriesWithoutSpatializer() {
        // With Boolean.TRUE the spatializer stays null and every query answers false or empty.
        // With null the platform path still creates a handler and reports no immersive audio here.
        SpatializerHelper helper = new SpatializerHelper(RuntimeEnvironment.getApplication(), () -> {}, Boolean.TRUE);
        assertNull(helper.spatializer);
        assertFalse(helper.isAvailable());
        assertFalse(helper.canBeSpatialized(new PlaybackAttributes(2, 1), new TrackFormat("audio/eac3-joc", 16, -1, 48000, 0)));
        assertEquals(Collections.emptyList(), helper.getSpatializedChannelMasks());
        helper.release();
        SpatializerHelper platform = new SpatializerHelper(RuntimeEnvironment.getApplication(), () -> {}, null);
        assertNotNull(platform.handler);
        assertFalse(platform.hasImmersiveAudio);
        assertEquals(Collections.emptyList(), platform.getSpatializedChannelMasks());
        platform.release();
    }

    @Test public void audioFocusChangesRunOnTheSourceLooper() throws Exception {
        HandlerThread thread = new HandlerThread("focus");
        thread.start();
        List<String> seen = new ArrayList<>();
        AudioFocusDispatcher dispatcher = new AudioFocusDispatcher(
                change -> seen.add(change + "@" + Thread.currentThread().getName()), new Handler(Looper.getMainLooper()));
        // The change is raised on the worker thread but forwarded through the main-looper handler.
        thread.getThreadHandler().post(() -> dispatcher.onAudioFocusChange(-1));
        // quitSafely still delivers the posted runnable, and join waits for it, so the empty check
        // runs after the forward has been queued.
        thread.quitSafely();
        thread.join();
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Once the main looper is idled, the change arrives, and the recorded thread is the main
        // thread.
        assertEquals(Collections.singletonList("-1@" + Looper.getMainLooper().getThread().getName()), seen);
    }

    @Test public void byteMediaSourceReadsAndCloses() throws IOException {
        ByteArrayMediaSource plain = new ByteArrayMediaSource(new byte[] {1, 2, 3});
        byte[] buffer = new byte[4];
        // readAt returns the number of bytes read: 2 from offset 1 of a 3-byte source, then -1 at
        // the end. After close, this instance still reports its size.
        assertEquals(2, plain.readAt(1, buffer, 0, 4));
        assertEquals(3, buffer[1]);
        assertEquals(-1, plain.readAt(3, buffer, 0, 1));
        plain.close();
        assertEquals(3, plain.getSize());

        ByteArrayMediaSource checked = new ByteArrayMediaSource();
        byte[] data = {4, 5};
        checked.data = data;
        // With data set directly, a zero-length read returns 0 even past the end, and a read at 1
        // returns the single remaining byte.
        assertEquals(0, checked.readAt(9, buffer, 0, 0));
        assertEquals(1, checked.readAt(1, buffer, 0, 4));
        checked.close();
        // close zeroes the array in place, and getSize afterwards throws with the closed message.
        assertArrayEquals(new byte[] {0, 0}, data);
        try {
            checked.getSize();
            fail();
        } catch (IOException expected) {
            assertEquals("Music source closed", expected.getMessage());
        }
    }
}
