/*
 * Installs a MusicSession's AudioGainProcessor as the exclusive processor for the plugin's "mic"
 * track and publishes it to a peer. It then adds a second local audio track. Once the main looper
 * drains, the processor is closed, the plugin's session is cleared and the mic track is disabled,
 * so losing exclusive use ends the music session.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.valsaza.webrtc.FlutterWebRTCPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioGainProcessorTest {
    @Test public void revokedProcessorEndsTheSession() {
        FlutterWebRTCPlugin webrtc = new FlutterWebRTCPlugin();
        webrtc.addLocalAudioTrack("mic");
        MusicPlugin plugin = new MusicPlugin();
        MusicSession session = new MusicSession("s1", "mic", webrtc, null, null);
        plugin.session = session;
        AudioGainProcessor processor = new AudioGainProcessor(
                new PcmResampler(new float[] {0.5f, 0.5f, 0.5f}, 8000, 1), new SessionStarter(plugin, session, 1));
        session.processor = processor;
        // The install must succeed, because the revocation checked below applies only to an
        // installed, published processor.
        assertTrue(webrtc.installExclusiveAudioProcessor("mic", processor));
        webrtc.audioCapture.beforePublication("peer", "mic");
        webrtc.audioCapture.trackAdded("second-mic");
        // The revocation's effects are posted to the main looper and are visible only after it
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(processor.closed);
        assertNull(plugin.session);
        assertFalse(webrtc.getLocalTrack("mic").enabled);
    }
}
