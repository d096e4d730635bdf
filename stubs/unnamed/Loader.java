// Stand-in for Media3's Loader (androidx.media3.exoplayer.upstream.Loader), the loader of a progressive period
// (ProgressiveMediaPeriod.loader).
package unnamed;

public class Loader {
    public boolean released;

    /** Stops loading for good; callback is the period that owns the loader. */
    public void release(ProgressiveMediaPeriod callback) {
        released = true;
    }
}
