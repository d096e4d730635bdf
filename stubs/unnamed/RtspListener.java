// Stand-in for Media3's RtspClient.MessageListener (the reader's side of an RTSP session), called here under the name RtspListener.
package unnamed;

import android.net.Uri;

public final class RtspListener {
    public final RtspSessionClient owner;

    public RtspListener(RtspSessionClient owner) {
        this.owner = owner;
    }

    /** Each received message's lines go to DispatchTask kind 16. */
    public void onMessage(Payload lines) {
        new DispatchTask(16, this, lines).run();
    }

    /** Queues a SETUP for each track, resolved against the session URI, and sends the first. */
    public void onDescribeResponse(DescribeResponse response) {
        for (Object control : response.trackControls) {
            Uri track = Uri.parse((String) control);
            owner.pendingSetups.add(track.isAbsolute() ? track
                    : owner.uri.buildUpon().appendEncodedPath((String) control).build());
        }
        if (owner.pendingSetups.isEmpty()) {
            owner.listener.onError("No playable track.", null);
            return;
        }
        owner.continueSetup();
    }

    /** A paused session plays again from the pending seek position. */
    public void onPauseResponse() {
        owner.state = 1;
        owner.play(owner.pendingSeekPositionUs);
    }
}
