// Stand-in for Media3's RtspClient (androidx.media3.exoplayer.rtsp), called here under the name RtspSessionClient.
package unnamed;

import android.net.Uri;
import android.util.SparseArray;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Locale;

/** One RTSP session over interleaved TCP. state: -1 not started, 0 init, 1 ready, 2 playing. */
public final class RtspSessionClient {
    public final String agent;
    public final SessionListener listener;
    public final PlaybackListener playbackListener;
    public final MessageWriter channel;
    public final RtspEntity requestSender = new RtspEntity(0, null, this);
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();
    public final ArrayDeque<Uri> pendingSetups = new ArrayDeque<>();
    public Uri uri;
    public UserInfo credentials;
    public RtspMessages.AuthInfo authInfo;
    public boolean authAttempted;
    public String sessionId;
    public long sessionTimeoutMs = 60000L;
    public long pendingSeekPositionUs = -9223372036854775807L;
    public int state = -1;
    public KeepAliveTask keepAlive;

    public RtspSessionClient(Uri uri, String agent, OutputStream output, SessionListener listener,
            PlaybackListener playbackListener) {
        // The user info goes into the Authorization header, never into a request line.
        String authority = uri.getEncodedAuthority();
        this.uri = uri.buildUpon().encodedAuthority(authority.substring(authority.indexOf('@') + 1)).build();
        this.agent = agent;
        this.channel = new MessageWriter(output);
        this.listener = listener;
        this.playbackListener = playbackListener;
        this.credentials = RtspMessages.parseUserInfo(uri);
    }

    /** Starts with OPTIONS; its answer leads to DESCRIBE, SETUP per track, then PLAY. */
    public void start() {
        requestSender.send(requestSender.buildRequest(4, sessionId, FrozenMap.fromEntries(0, new Object[0], null), uri));
    }

    /** Sends SETUP for the next track, or PLAY from the start once every track is set up. */
    public void continueSetup() {
        Uri track = pendingSetups.poll();
        if (track == null) {
            play(0L);
            return;
        }
        state = 0;
        requestSender.send(requestSender.buildRequest(10, sessionId, FrozenMap.fromEntries(1,
                new Object[]{"Transport", "RTP/AVP/TCP;unicast;interleaved=0-1"}, null), track));
    }

    public void play(long positionUs) {
        String range = String.format(Locale.US, "npt=%.3f-", positionUs / 1000000.0);
        requestSender.send(requestSender.buildRequest(6, sessionId,
                FrozenMap.fromEntries(1, new Object[]{"Range", range}, null), uri));
    }

    public static void dispatchError(RtspSessionClient client, SessionException error) {
        client.listener.onError(error.getMessage(), error);
    }

    public interface PlaybackListener {
        void onPlaybackStarted(long startPositionUs, Payload trackTimings);
    }
}
