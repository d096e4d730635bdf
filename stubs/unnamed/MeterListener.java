// Stand-in for DefaultBandwidthMeter's NetworkTypeObserver listener, called here under the name
// MeterListener.
package unnamed;

public class MeterListener {
    public final BandwidthEstimator meter;

    public MeterListener(BandwidthEstimator meter) {
        this.meter = meter;
    }
}
