// Stand-in for Media3's ExtractorsFactory (androidx.media3.extractor.ExtractorsFactory), called here vg0; only passed on.
package unnamed;

public interface vg0 {
}
