package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioFormat;
import android.os.Looper;
import com.valsaza.webrtc.FlutterWebRTCPlugin;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioGainProcessorTest {
    static short deliver(FlutterWebRTCPlugin webrtc, short sample) {
        ByteBuffer block = ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, sample);
        webrtc.audioDeviceModule.deliverRecordedBuffer(block, AudioFormat.ENCODING_PCM_16BIT, 1, 8000, 2, 0L);
        return block.getShort(0);
    }

    @Test public void mixesMusicIntoThePublishedMicrophoneUntilRevoked() {
        FlutterWebRTCPlugin webrtc = new FlutterWebRTCPlugin();
        webrtc.addLocalAudioTrack("mic");
        MusicPlugin plugin = new MusicPlugin();
        MusicSession session = new MusicSession("s1", "mic", webrtc, null, null);
        plugin.session = session;
        AudioGainProcessor processor = new AudioGainProcessor(
                new PcmResampler(new float[] {0.5f, 0.5f, 0.5f}, 8000, 1), new SessionStarter(plugin, session, 1));
        session.processor = processor;
        assertTrue(webrtc.installExclusiveAudioProcessor("mic", processor));
        assertEquals(8192, deliver(webrtc, (short) 8192));
        webrtc.audioCapture.beforePublication("peer", "mic");
        assertEquals(16384, deliver(webrtc, (short) 8192));
        processor.setGain(0f, 2f);
        assertEquals(32767, deliver(webrtc, (short) 8192));
        processor.setInput();
        assertFalse(processor.isPlaying());
        assertEquals(0, deliver(webrtc, (short) 8192));
        webrtc.audioCapture.trackAdded("second-mic");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(processor.closed);
        assertNull(plugin.session);
        assertFalse(webrtc.getLocalTrack("mic").enabled);
        assertEquals(8192, deliver(webrtc, (short) 8192));
    }
}
