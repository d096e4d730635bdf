/*
 * Checks that a processor which throws on a buffer is removed from ExclusiveAudioCapture. The
 * buffer is left silent, the processor is closed once, and the track's ownership is released, so a
 * fresh install on "mic" succeeds. A peer close that names a different peer is ignored. Publishing
 * to a second peer and closing it leaves install possible again.
 */
package com.valsaza.webrtc.audio;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import org.junit.Test;

public class ExclusiveAudioCaptureTest {
    /**
     * Test processor: it doubles the first byte, throws on a negative frame count and counts its
     * closes.
     */
    static final class Doubler implements ExclusiveAudioCapture.Processor {
        int closed;
        public void process(ByteBuffer buffer, int bits, int frames, int channels, int rate) {
            if (frames < 0) throw new IllegalArgumentException();
            buffer.put(0, (byte) (buffer.get(0) * 2));
        }
        public void close() { closed++; }
    }

    @Test public void failingProcessorLeavesSilenceAndLosesOwnership() {
        ExclusiveAudioCapture capture = new ExclusiveAudioCapture();
        Doubler processor = new Doubler();
        capture.trackAdded("mic");
        capture.install("mic", processor);
        capture.beforePublication("peer", "mic");
        ByteBuffer block = ByteBuffer.wrap(new byte[] {5, 5});
        // A frame count of -1 makes Doubler throw. The expected block is all zeros rather than the
        // doubled {10, 5}.
        capture.onBuffer(block, 16, -1, 1, 48000, 0L);
        assertArrayEquals(new byte[] {0, 0}, block.array());
        assertEquals(1, processor.closed);
        assertTrue(capture.install("mic", new Doubler()));
        // "other" never published the track, so this close has no effect on the state.
        capture.peerClosed("other");
        capture.beforePublication("peer2", "mic");
        capture.peerClosed("peer2");
        assertTrue(capture.install("mic", new Doubler()));
    }
}
