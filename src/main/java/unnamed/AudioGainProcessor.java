/*
 * Processes captured PCM blocks in place by converting each 16-bit or 32-bit float block to
 * floats, passing them to the shared PcmResampler and writing the result back in the block's own
 * format. The playback controls (start, setInput, setGain, setLooping) and isPlaying only read or
 * change fields of that PcmResampler while holding its monitor. Every method here is also
 * synchronized, so those locks are taken in the order this object first, then musicSource. close
 * takes effect once: it closes the source, zeroes and drops the scratch buffer and runs onClosed.
 * After that, start and setGain throw and process writes silence.
 */
package unnamed;

import com.valsaza.webrtc.audio.ExclusiveAudioCapture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

// 用于调节音频增益的类
public final class AudioGainProcessor implements ExclusiveAudioCapture.Processor {
    /**
     * Source whose playback fields are changed under its own monitor; process hands every valid
     * block to it.
     */
    public final PcmResampler musicSource;
    public final SessionStarter onClosed;
    /**
     * Reused across process calls while the sample count stays the same, and zeroed after each
     * block and again on close.
     */
    public float[] scratchBuffer;
    /**
     * Set only by close and never cleared.
     */
    public boolean closed;

    // 构造函数，接收音频源和关闭回调
    public AudioGainProcessor(final PcmResampler musicSource, final SessionStarter onClosed) {
        this.musicSource = musicSource;
        this.onClosed = onClosed;
    }

    // 检查是否正在播放
    public final synchronized boolean isPlaying() {
        // 如果已关闭，返回false
        if (this.closed) {
            return false;
        }

        final PcmResampler musicSource = this.musicSource;

        synchronized (musicSource) {
            return !musicSource.closed && musicSource.running;
        }
    }

    // 暂停播放
    public final synchronized void setInput() {
        final PcmResampler musicSource = this.musicSource;

        synchronized (musicSource) {
            // Only running is cleared and position is kept, so a later start continues from the
            // same point unless it is at or past frameCount.
            musicSource.running = false;
        }
    }

    // 开始播放
    public final synchronized void start() {
        // 如果已关闭，抛出异常
        if (this.closed) {
            throw new IllegalStateException("Music closed");
        }

        final PcmResampler musicSource = this.musicSource;

        synchronized (musicSource) {
            if (musicSource.closed) {
                throw new IllegalStateException("Music closed");
            }

            // 已播放到末尾时从头开始
            if (musicSource.position >= musicSource.frameCount) {
                // The check is >= rather than ==, so a double position that overshot the end is
                // also rewound.
                musicSource.position = 0.0;
            }

            // 开始播放
            musicSource.running = true;
        }
    }

    // 关闭音频增益处理器
    @Override
    public final synchronized void close() {
        // 如果已关闭，直接返回
        if (this.closed) {
            return;
        }

        // 标记为已关闭
        this.closed = true;

        // 关闭音频源
        this.musicSource.close();

        final float[] scratchBuffer = this.scratchBuffer;

        // 清空缓冲区
        if (scratchBuffer != null) {
            // The contents are zeroed before the reference is dropped, so no audio stays in the
            // array.
            Arrays.fill(scratchBuffer, 0.0f);
        }

        // 释放缓冲区
        this.scratchBuffer = null;

        // 调用关闭回调
        this.onClosed.run();
    }

    // 设置增益
    public final synchronized void setGain(final float n, final float n2) {
        if (this.closed) {
            throw new IllegalStateException("Music closed");
        }

        final PcmResampler musicSource = this.musicSource;

        synchronized (musicSource) {
            // Both gains are checked before either is stored, so an invalid second value leaves
            // both levels unchanged; NaN and infinities fail isFinite.
            if (!Float.isFinite(n) || n < 0f || n > 2f) {
                throw new IllegalArgumentException("Invalid gain");
            }
            if (!Float.isFinite(n2) || n2 < 0f || n2 > 2f) {
                throw new IllegalArgumentException("Invalid gain");
            }

            musicSource.masterLevel = n;
            musicSource.musicLevel = n2;
        }
    }

    // 设置循环播放
    public final synchronized void setLooping(final boolean looping) {
        final PcmResampler musicSource = this.musicSource;

        synchronized (musicSource) {
            musicSource.looping = looping;
        }
    }

    // 处理音频数据
    @Override
    public final synchronized void process(final ByteBuffer byteBuffer, final int bits, final int frames, final int channelCount, final int sampleRateHz) {
        // 获取样本格式对应的字节数(16位整数或32位浮点)
        final int bytesPerSample = (bits == 16) ? 2 : ((bits == 32) ? 4 : 0);
        final int size = frames * channelCount * bytesPerSample;

        // 验证输入参数的合法性
        boolean valid = false;
        // Rejects unknown sample widths, null or read-only buffers, channel counts other than 1 or
        // 2, rates outside 8000–192000 Hz, and blocks larger than the buffer's limit.
        if (bytesPerSample != 0 && byteBuffer != null && !byteBuffer.isReadOnly() && size > 0 && (channelCount == 1 || channelCount == 2) && sampleRateHz >= 8000 && sampleRateHz <= 192000 && size <= byteBuffer.limit()) {
            final int frameSize = bytesPerSample * channelCount;
            // Caps a block at a tenth of a second. Example: at 48000 Hz the cap is 4800 frames,
            // and 480 stereo 16-bit frames give size 1920, frameSize 4, 480 frames (valid) and a
            // sampleCount of 960.
            if (size % frameSize == 0 && size / frameSize <= sampleRateHz / 10) {
                valid = true;
            }
        }

        if (valid) {
            // 计算采样点数量
            final int sampleCount = size / bytesPerSample;

            // 如果缓冲区不存在或长度不合适,重新创建
            if (this.scratchBuffer == null || this.scratchBuffer.length != sampleCount) {
                // Any old array is zeroed before it is replaced.
                if (this.scratchBuffer != null) {
                    Arrays.fill(this.scratchBuffer, 0.0f);
                }
                this.scratchBuffer = new float[sampleCount];
            }

            // 保存原始字节序
            final ByteOrder order = byteBuffer.order();

            // Absolute getShort/getFloat/put calls leave the buffer's position untouched, and
            // finally restores the caller's byte order and clears scratchBuffer even if
            // resampleInto throws.
            try {
                // 设置为本地字节序用于读取数据
                byteBuffer.order(ByteOrder.nativeOrder());

                // 读取PCM数据并转换为浮点数
                for (int i = 0; i < sampleCount; ++i) {
                    // 根据采样格式读取数据并转换为-1到1范围的浮点数
                    this.scratchBuffer[i] = ((bytesPerSample == 2) ? (byteBuffer.getShort(i * bytesPerSample) / 32768.0f) : byteBuffer.getFloat(i * bytesPerSample));
                }

                // 处理音频数据，如果已关闭则填充0
                if (this.closed) {
                    // After close, valid blocks are still accepted but come out as silence.
                    Arrays.fill(this.scratchBuffer, 0f);
                } else {
                    // Whatever resampleInto leaves in scratchBuffer is what gets written back.
                    this.musicSource.resampleInto(this.scratchBuffer, sampleRateHz, channelCount);
                }

                // 将处理后的浮点数转换回PCM格式
                for (int j = 0; j < sampleCount; ++j) {
                    final float sample = this.scratchBuffer[j];
                    if (bytesPerSample == 2) {
                        // Example: a sample of 1.0 scales to 32768 and is clamped to 32767, while
                        // -1.0 gives -32768; float blocks are written back without clamping.
                        byteBuffer.putShort(j * bytesPerSample, (short)Math.max(-32768, Math.min(32767, Math.round(sample * 32768.0f))));
                    } else {
                        byteBuffer.putFloat(j * bytesPerSample, sample);
                    }
                }
            } finally {
                // 恢复原始字节序
                byteBuffer.order(order);

                // 清空临时缓冲区
                Arrays.fill(this.scratchBuffer, 0.0f);
            }
            return;
        }

        // When any check fails, the block is rejected and left untouched.
        throw new IllegalArgumentException("Invalid capture block");
    }
}
