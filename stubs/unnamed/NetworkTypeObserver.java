// Stand-in for Media3's NetworkTypeObserver (androidx.media3.common.util), called here under the name NetworkTypeObserver.
package unnamed;

/** Holds the last network type read from the connectivity broadcasts (DispatchTask kinds 6 and 7). */
public final class NetworkTypeObserver {
    public int networkType;

    public synchronized void updateNetworkType(int type) {
        networkType = type;
    }

    public synchronized int getNetworkType() {
        return networkType;
    }
}
