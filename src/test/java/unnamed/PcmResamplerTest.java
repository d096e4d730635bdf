/*
 * Checks how PcmResampler mixes a music buffer into a caller's block at the block's rate and
 * channel count. Once the music runs out, the rest of the block is left as it was and running
 * turns false. Looping at double the rate interpolates between samples, and with masterLevel 0 the
 * block's own samples are dropped.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class PcmResamplerTest {
    @Test public void mixesAtLevelsAndStopsAtTheEnd() {
        PcmResampler music = new PcmResampler(new float[] {0.5f, -0.5f}, 8000, 1);
        float[] microphone = {0.2f, 0.2f, 0.2f};
        music.resampleInto(microphone, 8000, 1);
        // 0.2 + 0.5*0.5 = 0.45 and 0.2 - 0.5*0.5 = -0.05, so music is mixed at half level by
        // default; the third sample is past the music's end and stays 0.2.
        assertArrayEquals(new float[] {0.45f, -0.05f, 0.2f}, microphone, 1e-6f);
        assertFalse(music.running);
    }

    @Test public void resamplesAndLoops() {
        PcmResampler music = new PcmResampler(new float[] {0f, 1f}, 8000, 1);
        music.looping = true;
        music.masterLevel = 0f;
        music.musicLevel = 1f;
        float[] block = new float[5];
        music.resampleInto(block, 16000, 1);
        // At twice the source rate each source step spans two output samples: 0, 0.5, 1, then a
        // loop back through 0.5 to the first sample 0.
        assertArrayEquals(new float[] {0f, 0.5f, 1f, 0.5f, 0f}, block, 1e-6f);
        assertTrue(music.running);
        float[] stereo = {1f, 1f};
        music.close();
        music.resampleInto(stereo, 16000, 2);
        // After close no music is added, and masterLevel 0 zeroes both stereo samples.
        assertArrayEquals(new float[] {0f, 0f}, stereo, 0f);
    }
}
