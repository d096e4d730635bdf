// Stand-in for Media3's NetworkTypeObserver.Receiver, called here under the name TaggedReceiver.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TaggedReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public TaggedReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 1: a connectivity change makes the observer read the network type again. */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 1) {
            new DispatchTask(7, this, context).run();
        }
    }
}
