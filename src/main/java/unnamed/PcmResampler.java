/*
 * Holds validated interleaved PCM music and mixes it into caller-supplied audio blocks at the
 * block's rate and channel count, using linear interpolation between source frames. A fractional
 * read position advances per output frame and, at the end, either wraps when looping or stops
 * playback. resampleInto and close are synchronized on the instance and share position, running
 * and samples; after close every block is zeroed.
 */
package unnamed;

import java.util.Arrays;

public final class PcmResampler implements AutoCloseable {
    public final int channels;
    public boolean closed;
    public final int frameCount;
    public boolean looping;
    public float masterLevel = 1.0f;
    public float musicLevel = 0.5f;
    /**
     * Read position in source frames, fractional between two frames.
     */
    public double position;
    public boolean running = true;
    public final int sampleRate;
    public float[] samples;

    public PcmResampler(float[] samples, int sampleRate, int channels) {
        // Rejects rates outside 8000 to 192000, channel counts other than 1 or 2, empty or
        // oversized arrays, lengths not a multiple of channels, and any sample that is not finite
        // within -1 to 1, reporting through ErrorReporter2 before throwing.
        if (sampleRate < 8000 || sampleRate > 192000) {
            ErrorReporter2.report("Invalid PCM rate");
            throw null;
        } else if ((channels == 1 || channels == 2) && samples.length != 0 && samples.length <= 16777216 && (samples.length % channels) == 0) {
            for (float f : samples) {
                if (!Float.isFinite(f) || f < -1.0f || f > 1.0f) {
                    ErrorReporter2.report("Invalid PCM sample");
                    throw null;
                }
            }
            // The array itself is kept, so close later zeros the caller's array too.
            this.samples = samples;
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.frameCount = samples.length / channels;
        } else {
            ErrorReporter2.report("Invalid decoded music");
            throw null;
        }
    }

    /**
     * Linear interpolation between frame and nextFrame of one channel in the interleaved array.
     * Example: 0.2 and 0.6 at fraction 0.25 give 0.3.
     */
    public final float interpolate(int frame, int nextFrame, int channel, double fraction) {
        float[] samples = this.samples;
        int channels = this.channels;
        float f = samples[(frame * channels) + channel];
        return (float) (f + ((samples[(nextFrame * channels) + channel] - f) * fraction));
    }

    @Override // java.lang.AutoCloseable
    public final synchronized void close() {
        if (!this.closed) {
            this.closed = true;
            this.running = false;
            Arrays.fill(this.samples, 0.0f);
            this.samples = null;
            this.position = 0.0d;
        }
    }

    public final synchronized void resampleInto(float[] block, int outputRate, int outputChannels) {
        if (outputRate < 8000 || outputRate > 192000) {
            throw new IllegalArgumentException("Invalid PCM rate");
        } else if ((outputChannels == 1 || outputChannels == 2) && block != null && (block.length % outputChannels) == 0) {
            if (this.closed) {
                // A closed instance silences the whole block, including what the caller had
                // already put in it.
                Arrays.fill(block, 0.0f);
                return;
            }
            // Source frames consumed per output frame; 44100 into 48000 gives 0.91875.
            double step = (double) this.sampleRate / outputRate;
            for (int start = 0; start < block.length; start += outputChannels) {
                boolean playing = this.running;
                if (playing && this.position >= this.frameCount) {
                    if (this.looping) {
                        // Keeps the fractional overshoot: with 1000 frames, position 1000.5
                        // resumes at 0.5.
                        this.position %= this.frameCount;
                    } else {
                        this.running = false;
                        playing = false;
                    }
                }
                for (int channel = 0; channel < outputChannels; channel++) {
                    float music;
                    if (playing) {
                        int frame = (int) this.position;
                        int next = frame + 1;
                        // Past the last frame: wrap around when looping, otherwise hold the last frame
                        if (next >= this.frameCount) {
                            next = this.looping ? 0 : frame;
                        }
                        double fraction = this.position - frame;
                        // A stereo source into mono output averages both channels; a mono source
                        // feeds every output channel from channel 0.
                        if (outputChannels == 1 && this.channels == 2) {
                            music = (interpolate(frame, next, 0, fraction) + interpolate(frame, next, 1, fraction)) * 0.5f;
                        } else {
                            music = interpolate(frame, next, this.channels == 1 ? 0 : channel, fraction);
                        }
                    } else {
                        music = 0.0f;
                    }
                    int index = start + channel;
                    float f = block[index];
                    if (!Float.isFinite(f)) {
                        f = 0.0f;
                    }
                    // Mixes scaled music with the scaled existing sample and clamps the sum; music
                    // 0.8 at level 0.5 over 0.9 gives 1.3, stored as 1.0.
                    block[index] = Math.max(-1.0f, Math.min(1.0f, (music * this.musicLevel) + (f * this.masterLevel)));
                }
                if (playing) {
                    this.position += step;
                }
            }
            // Catches a final step that moved past the end with no further frame left in the block
            // to notice it.
            if (!this.looping && this.position >= ((double) this.frameCount)) {
                this.running = false;
            }
        } else {
            throw new IllegalArgumentException("Invalid capture block");
        }
    }
}
