// Stand-in for flutter-webrtc's FlutterWebRTCPlugin (com.valsaza.webrtc.FlutterWebRTCPlugin): its local tracks and
// the microphone path, whose recorded blocks pass through the ExclusiveAudioCapture before they are sent.
package com.valsaza.webrtc;

import android.media.AudioFormat;

import com.valsaza.webrtc.audio.ExclusiveAudioCapture;

import org.webrtc.audio.JavaAudioDeviceModule;

import java.util.HashMap;
import java.util.Map;

public class FlutterWebRTCPlugin {
    /** The running plugin; set when it is created. */
    public static FlutterWebRTCPlugin sharedSingleton;

    public final Map<String, LocalTrack> localTracks = new HashMap<>();
    public final ExclusiveAudioCapture audioCapture = new ExclusiveAudioCapture();
    public final JavaAudioDeviceModule audioDeviceModule = new JavaAudioDeviceModule();

    public FlutterWebRTCPlugin() {
        // The capture takes bits per sample and frames where the device module gives the encoding and bytes read.
        audioDeviceModule.audioBufferCallback = (buffer, audioFormat, channelCount, sampleRate, bytesRead, captureTimeNs) -> {
            int bytesPerSample = audioFormat == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
            return audioCapture.onBuffer(buffer, bytesPerSample * 8, bytesRead / (bytesPerSample * channelCount), channelCount,
                    sampleRate, captureTimeNs);
        };
        sharedSingleton = this;
    }

    /** A microphone track made by getUserMedia. */
    public LocalTrack addLocalAudioTrack(String trackId) {
        LocalTrack track = new LocalTrack();
        localTracks.put(trackId, track);
        audioCapture.trackAdded(trackId);
        return track;
    }

    public LocalTrack getLocalTrack(String trackId) {
        return localTracks.get(trackId);
    }

    public boolean installExclusiveAudioProcessor(String trackId, ExclusiveAudioCapture.Processor processor) {
        return audioCapture.install(trackId, processor);
    }

    public void stopExclusiveAudioProcessor(ExclusiveAudioCapture.Processor processor) {
        audioCapture.stop(processor);
    }
}
