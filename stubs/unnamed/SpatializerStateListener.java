// Stand-in for Media3's spatializer state listener (DefaultTrackSelector.SpatializerWrapperV32), called here under
// the name SpatializerStateListener: any change of the spatializer runs the callback.
package unnamed;

import android.media.Spatializer;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final Runnable onChange;

    public SpatializerStateListener(Runnable onChange) {
        this.onChange = onChange;
    }

    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        onChange.run();
    }

    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        onChange.run();
    }
}
