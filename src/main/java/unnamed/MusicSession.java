package unnamed;

import com.valsaza.webrtc.FlutterWebRTCPlugin;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One music session of MusicPlugin: the music of sessionId mixed into the microphone of trackId.
 */
public final class MusicSession {
    public final String sessionId;
    public final String trackId;
    public final FlutterWebRTCPlugin plugin;
    /** Set until the session is stopped; control calls and the decoded audio need it. */
    public final AtomicBoolean active = new AtomicBoolean(true);
    /** The start call, answered once the processor is installed or the session ends. */
    public MethodChannel.Result pendingResult;
    /** The encoded music until it is decoded or the session stops; read and wiped under this lock. */
    public byte[] bytes;
    public AudioGainProcessor processor;

    public MusicSession(String sessionId, String trackId, FlutterWebRTCPlugin plugin, MethodChannel.Result pendingResult, byte[] bytes) {
        this.sessionId = sessionId;
        this.trackId = trackId;
        this.plugin = plugin;
        this.pendingResult = pendingResult;
        this.bytes = bytes;
    }
}
