/*
 * Moves one session's music from encoded bytes to floats in a PcmResampler and back to the main
 * thread. The executor thread shares session.bytes with the rest of MusicPlugin only under the
 * session's monitor, and checks session.active so that a stop made meanwhile cuts the work short.
 * Whatever the outcome, a DispatchRunnable2 is posted, and a null resampler marks a failure. The
 * processor's close callback goes through this class twice, hopping to the main thread before
 * calling stopSession.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Kind 0 runs on MusicPlugin's executor: it decodes the session's music into a PcmResampler and
 * hands it to the main thread (DispatchRunnable2 kind 26), which installs the processor. Kind 1 is
 * the processor's close callback: it has the main thread stop the session (kind 2), so a revoked
 * processor ends the session and Dart hears "stopped".
 */
public final class SessionStarter implements Runnable {
    public final MusicPlugin plugin;
    public final MusicSession session;
    public final int kind;

    /**
     * The decode task, kind 0, as MusicPlugin's executor runs it.
     */
    public SessionStarter(MusicSession session, MusicPlugin plugin) {
        this(plugin, session, 0);
    }

    public SessionStarter(MusicPlugin plugin, MusicSession session, int kind) {
        this.plugin = plugin;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                byte[] music;
                // The reference is taken under the lock because the session's own cleanup may wipe
                // and clear bytes at the same time.
                synchronized (this.session) {
                    music = this.session.bytes;
                }
                PcmResampler pcm = null;
                try {
                    // A session already stopped, or bytes already cleared, skip decoding and post
                    // a null resampler.
                    if (music != null && this.session.active.get()) {
                        pcm = decode(music);
                    }
                } catch (Exception e) {
                    // Undecodable music gives null, which stops the session.
                    pcm = null;
                } finally {
                    // The encoded bytes are wiped once decoded, whatever the outcome.
                    synchronized (this.session) {
                        if (this.session.bytes != null) {
                            Arrays.fill(this.session.bytes, (byte) 0);
                            this.session.bytes = null;
                        }
                    }
                }
                this.plugin.handler.post(new DispatchRunnable2(this.plugin, this.session, pcm, 26));
                return;
            }
            case 1:
                // The close callback may run off the main thread, so stopping is posted as kind 2
                // instead of being called here.
                this.plugin.handler.post(new SessionStarter(this.plugin, this.session, 2));
                return;
            default:
                this.plugin.stopSession(this.session);
        }
    }

    /**
     * Decodes the first audio track to 16-bit PCM and then to floats. More than 16777216 samples,
     * more than two channels or a stopped session fail.
     */
    public final PcmResampler decode(byte[] music) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        ExposedByteArrayOutputStream pcm = new ExposedByteArrayOutputStream(0);
        byte[] chunk = new byte[8192];
        ByteArrayMediaSource source = new ByteArrayMediaSource();
        source.data = music;
        try {
            extractor.setDataSource(source);
            MediaFormat format = null;
            // The loop ends at the first audio track, because format is no longer null after it is
            // selected.
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = extractor.getTrackFormat(i);
                }
            }
            if (format == null) {
                throw new IOException("No audio track");
            }
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            // Runs until the decoder returns an output buffer flagged end of stream, not merely
            // until input runs out.
            while ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                if (!this.session.active.get()) {
                    throw new IOException("Session stopped");
                }
                // Once the end-of-stream input is queued, -1 skips the input branch and only
                // output is drained; each dequeue waits at most 10 ms.
                int input = inputDone ? -1 : codec.dequeueInputBuffer(10000);
                if (input >= 0) {
                    int size = extractor.readSampleData(codec.getInputBuffer(input), 0);
                    // readSampleData returns a negative size at the end, so an empty buffer
                    // carrying the end-of-stream flag is queued.
                    inputDone = size < 0;
                    // Only the samples are kept, so every buffer goes in at time 0.
                    codec.queueInputBuffer(input, 0, Math.max(size, 0), 0, inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    extractor.advance();
                }
                int output = codec.dequeueOutputBuffer(info, 10000);
                // The decoder's output format replaces the track format, so the sample rate and
                // channel count passed at the end describe the decoded PCM.
                if (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    format = codec.getOutputFormat();
                } else if (output >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(output);
                    buffer.position(info.offset).limit(info.offset + info.size);
                    while (buffer.hasRemaining()) {
                        int count = Math.min(chunk.length, buffer.remaining());
                        // Checked before writing, so pcm never passes 33554432 bytes, that is
                        // 16777216 two-byte samples.
                        if (pcm.size() + count > 33554432) {
                            throw new IOException("Music too long");
                        }
                        buffer.get(chunk, 0, count);
                        pcm.write(chunk, 0, count);
                    }
                    codec.releaseOutputBuffer(output, false);
                }
            }
            ByteBuffer samples = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.nativeOrder());
            // Two bytes per sample: 8 bytes give 4 floats, and dividing by 32768 maps -32768 to
            // -1.0 and 32767 to about 0.99997.
            float[] floats = new float[samples.capacity() / 2];
            for (int i = 0; i < floats.length; i++) {
                floats[i] = samples.getShort(i * 2) / 32768.0f;
            }
            Arrays.fill(samples.array(), (byte) 0);
            return new PcmResampler(floats, format.getInteger(MediaFormat.KEY_SAMPLE_RATE), format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
        } finally {
            // Runs on every path, including the stop and length exceptions, so the codec and
            // extractor are always released.
            Arrays.fill(chunk, (byte) 0);
            pcm.close();
            if (codec != null) {
                codec.release();
            }
            extractor.release();
            source.close();
        }
    }
}
