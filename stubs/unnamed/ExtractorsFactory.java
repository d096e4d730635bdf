// Stand-in for Media3's ExtractorsFactory (androidx.media3.extractor.ExtractorsFactory), called here under the name
// ExtractorsFactory; only passed on.
package unnamed;

public interface ExtractorsFactory {
}
