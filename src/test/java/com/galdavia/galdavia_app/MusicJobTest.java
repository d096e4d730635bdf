/*
 * Tests the music plugin on the public_live_music channel. A raw PCM track served by Robolectric's
 * media extractor through a pass-through decoder is started as session s1 on a disabled webrtc mic
 * track. The test then follows single samples through capture and delivery while changing levels,
 * loop, pause and play. It ends with stop, the stopped event sent back to Dart and the closed
 * status.
 */
package com.galdavia.galdavia_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFormat;
import android.media.MediaFormat;
import android.os.Looper;
import com.valsaza.webrtc.FlutterWebRTCPlugin;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/** The music plugin mixes decoded music into the call's microphone. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobTest {
    static final String CHANNEL = "com.galdavia/public_live_music";
    final DartSide reply = new DartSide();
    final List<Object> replies = reply.replies;
    final List<Object> events = new ArrayList<>();
    DartExecutor dart;

    /**
     * Builds the arguments from alternating keys and values, e.g. ("session", "s1") gives
     * {session=s1}, then removes and returns the newest reply so replies stays empty between
     * calls.
     */
    Object call(String method, Object... keyValues) {
        Map<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) arguments.put((String) keyValues[i], keyValues[i + 1]);
        dart.callFromDart(CHANNEL, method, arguments, reply);
        return replies.remove(replies.size() - 1);
    }

    /**
     * Runs one 16-bit mono 8000 Hz sample through the audio device module's recorded-buffer path
     * and returns the sample as it is afterwards.
     */
    static short deliver(FlutterWebRTCPlugin webrtc, short sample) {
        ByteBuffer block = ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, sample);
        webrtc.audioDeviceModule.deliverRecordedBuffer(block, AudioFormat.ENCODING_PCM_16BIT, 1, 8000, 2, 0L);
        return block.getShort(0);
    }

    @Test public void startMixesMusicIntoTheMicrophoneUntilStopped() throws Exception {
        FlutterWebRTCPlugin webrtc = new FlutterWebRTCPlugin();
        // Starts disabled; start enables the track and stop disables it again.
        webrtc.addLocalAudioTrack("mic").setEnabled(false);
        ByteBuffer pcm = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder());
        // Four samples of 16384, half of the 16-bit range.
        for (int i = 0; i < 4; i++) pcm.putShort((short) 16384);
        byte[] music = pcm.array();
        // The host's media stack: one raw audio track and its pass-through decoder.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("MediaDataSource"), MediaFormat.createAudioFormat("audio/raw", 8000, 1), music.clone());
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> out.put(in)));
        MainActivity activity = DartSide.start(null).get();
        dart = activity.getFlutterEngine().getDartExecutor();
        dart.setDartHandler(CHANNEL, (call, result) -> events.add(call.method + " " + call.argument("session")));

        dart.callFromDart(CHANNEL, "start", Map.of("session", "s1", "track", "mic", "bytes", music), reply);
        // start replies asynchronously; up to 200 rounds of 10 ms give it about 2 s.
        for (int i = 0; i < 200 && replies.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList((Object) null), replies);
        replies.clear();
        assertArrayEquals(new byte[8], music);
        assertTrue(webrtc.getLocalTrack("mic").enabled);
        assertEquals(Map.of("closed", false, "playing", true), call("status", "session", "s1"));

        webrtc.audioCapture.beforePublication("peer", "mic");
        // The capture hands its processor bits per sample, frames, channels and rate, in that order.
        ByteBuffer block = ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, (short) 16384);
        webrtc.audioCapture.onBuffer(block, 16, 1, 1, 8000, 0L);
        // With default levels, a microphone sample of 16384 mixed with music of 16384 comes out as
        // 24576.
        assertEquals(24576, block.getShort(0));
        assertNull(call("levels", "session", "s1", "microphone", 0.0, "music", 2.0));
        // With the microphone at 0.0 and music at 2.0 the result reaches 32767, the largest 16-bit
        // value.
        assertEquals(32767, deliver(webrtc, (short) 16384));
        assertNull(call("loop", "session", "s1", "value", true));
        assertNull(call("pause", "session", "s1"));
        assertEquals(Map.of("closed", false, "playing", false), call("status", "session", "s1"));
        // Paused, no music is mixed and the microphone level is still 0.0, so the sample comes out
        // 0.
        assertEquals(0, deliver(webrtc, (short) 16384));
        // play for a session that was never started answers MUSIC_UNAVAILABLE.
        assertEquals("MUSIC_UNAVAILABLE", call("play", "session", "other"));
        assertNull(call("play", "session", "s1"));
        assertEquals(32767, deliver(webrtc, (short) 16384));

        assertNull(call("stop", "session", "s1"));
        // Stopping sends one stopped event for s1 back over the channel to Dart.
        assertEquals(Arrays.asList("stopped s1"), events);
        assertFalse(webrtc.getLocalTrack("mic").enabled);
        // After stop the sample passes through unchanged.
        assertEquals(16384, deliver(webrtc, (short) 16384));
        assertEquals(Map.of("closed", true, "playing", false), call("status", "session", "s1"));
    }
}
