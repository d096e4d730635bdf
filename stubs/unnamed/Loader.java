// Stand-in for Media3's Loader (androidx.media3.exoplayer.upstream.Loader), the loader of a progressive period (iq1.l).
package unnamed;

public class Loader {
    public boolean released;

    /** release: stops loading for good; callback is the period that owns the loader. */
    public void C(iq1 callback) {
        released = true;
    }
}
