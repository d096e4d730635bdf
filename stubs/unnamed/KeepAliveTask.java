// Stand-in for Media3's RtspClient.KeepAliveMonitor, called here under the name KeepAliveTask.
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Sends OPTIONS every interval while the session plays, so the server keeps it. */
public final class KeepAliveTask implements Runnable {
    public final RtspSessionClient client;
    public final long intervalMs;
    public final Handler handler;
    public boolean scheduled;

    public KeepAliveTask(RtspSessionClient client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void run() {
        RtspEntity sender = client.requestSender;
        sender.send(sender.buildRequest(4, client.sessionId, FrozenMap.fromEntries(0, new Object[0], null), client.uri));
        handler.postDelayed(this, intervalMs);
    }
}
