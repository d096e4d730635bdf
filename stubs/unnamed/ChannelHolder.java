// Stand-in for the LiveKit plugin's audio-call holder, called here under the name ChannelHolder: replies
// go through its main-thread handler.
package unnamed;

import android.os.Handler;

public class ChannelHolder {
    public final Handler handler;

    public ChannelHolder(Handler handler) {
        this.handler = handler;
    }
}
