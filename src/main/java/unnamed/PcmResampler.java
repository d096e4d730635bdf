package unnamed;

import java.util.Arrays;

public final class PcmResampler implements AutoCloseable {
    public final int channels;
    public boolean closed;
    public final int frameCount;
    public boolean looping;
    public float masterLevel = 1.0f;
    public float musicLevel = 0.5f;
    public double position;
    public boolean running = true;
    public final int sampleRate;
    public float[] samples;

    /**
     * Accepts rates 8000 to 192000, one or two channels, 1 to 16777216 floats, whole frames only,
     * and finite samples within -1 to 1. The array is kept, not copied.
     */
    public PcmResampler(float[] fArr, int i, int i2) {
        if (i < 8000 || i > 192000) {
            ErrorReporter2.report("Invalid PCM rate");
            throw null;
        } else if ((i2 == 1 || i2 == 2) && fArr.length != 0 && fArr.length <= 16777216 && (fArr.length % i2) == 0) {
            for (float f : fArr) {
                if (!Float.isFinite(f) || f < -1.0f || f > 1.0f) {
                    ErrorReporter2.report("Invalid PCM sample");
                    throw null;
                }
            }
            this.samples = fArr;
            this.sampleRate = i;
            this.channels = i2;
            this.frameCount = fArr.length / i2;
        } else {
            ErrorReporter2.report("Invalid decoded music");
            throw null;
        }
    }

    /**
     * Linear interpolation between frames i and i2 of channel i3 in the interleaved array.
     * Example: 0.2 and 0.6 at d 0.25 give 0.3.
     */
    public final float interpolate(int i, int i2, int i3, double d) {
        float[] fArr = this.samples;
        int i4 = this.channels;
        float f = fArr[(i * i4) + i3];
        return (float) (f + ((fArr[(i2 * i4) + i3] - f) * d));
    }

    @Override // java.lang.AutoCloseable
    public final synchronized void close() {
        if (!this.closed) {
            this.closed = true;
            this.running = false;
            // This zeroes the caller's array too, since the constructor kept it by reference.
            Arrays.fill(this.samples, 0.0f);
            this.samples = null;
            this.position = 0.0d;
        }
    }

    public final synchronized void resampleInto(float[] fArr, int i, int i2) {
        if (i < 8000 || i > 192000) {
            throw new IllegalArgumentException("Invalid PCM rate");
        } else if ((i2 == 1 || i2 == 2) && fArr != null && (fArr.length % i2) == 0) {
            // After close the block is overwritten with silence, dropping its captured content.
            if (this.closed) {
                Arrays.fill(fArr, 0.0f);
                return;
            }
            // Source frames per output frame; 44100 into 48000 gives about 0.919.
            double step = (double) this.sampleRate / i;
            for (int i3 = 0; i3 < fArr.length; i3 += i2) {
                boolean playing = this.running;
                // End is handled before reading, so a playing position never indexes past the last
                // frame.
                if (playing && this.position >= this.frameCount) {
                    if (this.looping) {
                        this.position %= this.frameCount;
                    } else {
                        this.running = false;
                        playing = false;
                    }
                }
                for (int i4 = 0; i4 < i2; i4++) {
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
                        // feeds channel 0 to every output channel.
                        if (i2 == 1 && this.channels == 2) {
                            music = (interpolate(frame, next, 0, fraction) + interpolate(frame, next, 1, fraction)) * 0.5f;
                        } else {
                            music = interpolate(frame, next, this.channels == 1 ? 0 : i4, fraction);
                        }
                    } else {
                        music = 0.0f;
                    }
                    int i6 = i3 + i4;
                    float f = fArr[i6];
                    if (!Float.isFinite(f)) {
                        f = 0.0f;
                    }
                    // Non-finite input counts as silence; the mix is clamped to -1 through 1.
                    fArr[i6] = Math.max(-1.0f, Math.min(1.0f, (music * this.musicLevel) + (f * this.masterLevel)));
                }
                if (playing) {
                    this.position += step;
                }
            }
            if (!this.looping && this.position >= ((double) this.frameCount)) {
                this.running = false;
            }
        } else {
            throw new IllegalArgumentException("Invalid capture block");
        }
    }
}
