// Stand-in for the WebRTC engine's JavaAudioDeviceModule (org.webrtc.audio): the microphone side only.
package org.webrtc.audio;

import java.nio.ByteBuffer;

public class JavaAudioDeviceModule {
    /** Sees each recorded block before it is sent, and may rewrite it in place. */
    public interface AudioBufferCallback {
        long onBuffer(ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimeNs);
    }

    public AudioBufferCallback audioBufferCallback;

    /** The host's recording start and stop are not rebuilt: the tests deliver the blocks. */
    public void prewarmRecording(AudioProcessingOptions options) {
    }

    public void requestStopRecording() {
    }

    /** The recording thread's step: hands one block of microphone PCM to the callback. */
    public long deliverRecordedBuffer(ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimeNs) {
        AudioBufferCallback callback = audioBufferCallback;
        return callback == null ? captureTimeNs : callback.onBuffer(buffer, audioFormat, channelCount, sampleRate, bytesRead, captureTimeNs);
    }
}
