// Stand-in for Media3's DefaultBandwidthMeter, called here under the name BandwidthEstimator
// (DispatchRunnable kind 17 is its network-type change).
package unnamed;

import android.content.Context;

import java.time.Clock;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BandwidthEstimator {
    public interface Listener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);
    }

    public final Context context;
    public final boolean resetOnNetworkChange;
    public final Clock clock = Clock.systemUTC();
    public final PercentileWindow percentileWindow = new PercentileWindow();
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public int networkType;
    public String countryCode;
    public long bitrateEstimate = 1_000_000L;
    /** Transfers running now. */
    public int activeCount;
    public long sampleStartMs;
    public long sampleBytes;
    public long totalElapsedMs;
    public long totalBytes;
    public long lastReportedBitrateEstimate;

    public BandwidthEstimator(Context context, boolean resetOnNetworkChange) {
        this.context = context;
        this.resetOnNetworkChange = resetOnNetworkChange;
    }

    /** The estimate a network type starts from (C.NETWORK_TYPE_* numbering), in bits per second. */
    public long initialBitrateEstimate(int networkType) {
        switch (networkType) {
            case 2: // wifi
            case 7: // ethernet
                return 6_000_000L;
            case 3: // 2G
                return 100_000L;
            case 4: // 3G
                return 500_000L;
            case 5: // 4G
                return 2_000_000L;
            case 9: // 5G SA
            case 10: // 5G NSA
                return 5_000_000L;
            default:
                return 1_000_000L;
        }
    }

    /** Tells the listeners, unless nothing was measured and the estimate is the one last told. */
    public void notifyBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        if (elapsedMs == 0 && bytes == 0 && bitrateEstimate == lastReportedBitrateEstimate) {
            return;
        }
        lastReportedBitrateEstimate = bitrateEstimate;
        for (Listener listener : listeners) {
            listener.onBandwidthSample(elapsedMs, bytes, bitrateEstimate);
        }
    }
}
