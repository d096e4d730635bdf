// Stand-in for the listener-notification lambda of Media3's NetworkTypeObserver, called here under the
// name NetworkTypeUpdate (DispatchRunnable kind 17 runs it).
package unnamed;

import java.lang.ref.WeakReference;

public final class NetworkTypeUpdate {
    /** Weak, so a dropped meter is not kept alive by the observer. */
    public final WeakReference<MeterListener> meterRef;
    public final NetworkTypeObserver observer;

    public NetworkTypeUpdate(WeakReference<MeterListener> meterRef, NetworkTypeObserver observer) {
        this.meterRef = meterRef;
        this.observer = observer;
    }
}
