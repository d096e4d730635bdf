/*
 * Exercises the thumbnail method channel against Robolectric's shadowed MediaMetadataRetriever,
 * which is given a 640x360, 1234 ms video and one scaled first frame. Generation answers off the
 * main thread, so the test alternates short sleeps with draining the main looper until a reply
 * arrives. It then checks the reply map's sizes, duration, mimetype and bytes, and that the
 * caller's input array was zeroed. Finally it blocks the plugin's executor with a latch so that a
 * queued request can be cancelled before the worker reaches it.
 */
package com.galdavia.galdavia_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import unnamed.VideoThumbnailPlugin;

/** The video thumbnail plugin generates a JPEG thumbnail and answers cancel. */
@RunWith(RobolectricTestRunner.class)
public class VideoThumbnailJobTest {
    static final String CHANNEL = "com.galdavia/matrix_video_thumbnail";
    final DartSide reply = new DartSide();
    final List<Object> replies = reply.replies;

    @Test public void generateAndCancel() throws Exception {
        // The host's media stack: a 640x360 video whose first frame it scales to 320x180.
        DataSource video = DataSource.toDataSource("MediaDataSource");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "1234");
        // The frame is registered for time 0 with a 320 limit. A 640x360 source scaled to fit 320
        // keeps its aspect as 320x180, which is the bitmap given here.
        ShadowMediaMetadataRetriever.addScaledFrame(video, 0L, 320, 320, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        MainActivity activity = DartSide.start(null).get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();

        byte[] bytes = {1, 2, 3};
        // max_dimension 320 matches the scaled frame registered above.
        dart.callFromDart(CHANNEL, "generate", Map.of("bytes", bytes, "id", 7, "max_dimension", 320, "deadline_ms", 5000), reply);
        // Gives the worker up to 200 rounds of 10 ms, about two seconds. Idling the main looper
        // lets the posted reply reach the list.
        for (int i = 0; i < 200 && replies.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Map thumbnail = (Map) replies.remove(0);
        assertEquals(320, thumbnail.get("width"));
        assertEquals(180, thumbnail.get("height"));
        assertEquals(640, thumbnail.get("original_width"));
        assertEquals(360, thumbnail.get("original_height"));
        // The duration comes back as a Long, so 1234L is needed for equality.
        assertEquals(1234L, thumbnail.get("duration_ms"));
        assertEquals("image/jpeg", thumbnail.get("mimetype"));
        assertTrue(((byte[]) thumbnail.get("bytes")).length > 0);
        // After generate, the caller's byte array holds only zeros.
        assertArrayEquals(new byte[3], bytes);

        // No scaled frame is registered for a 321 limit. The final check counts this request's
        // reply among three nulls.
        dart.callFromDart(CHANNEL, "generate", Map.of("bytes", new byte[] {1}, "id", 8, "max_dimension", 321, "deadline_ms", 5000), reply);
        // Cancel answers a request still waiting for the worker, then itself.
        CountDownLatch hold = new CountDownLatch(1);
        ((VideoThumbnailPlugin) activity.getFlutterEngine().getPlugins().get(VideoThumbnailPlugin.class)).executor.execute(() -> {
            // An interrupt just ends the blocking task early.
            try { hold.await(); } catch (InterruptedException e) { }
        });
        dart.callFromDart(CHANNEL, "generate", Map.of("bytes", new byte[] {1}, "id", 9, "max_dimension", 320, "deadline_ms", 5000), reply);
        dart.callFromDart(CHANNEL, "cancel", Map.of("id", 9), reply);
        // The worker is released only after cancel has been sent, which keeps the ordering the
        // cancel path needs.
        hold.countDown();
        // Three null replies: request 8, the cancelled request 9 and the cancel call itself.
        assertEquals(Arrays.asList(null, null, null), replies);
    }
}
