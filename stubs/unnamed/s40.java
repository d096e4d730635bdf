// Stand-in for Media3's TransferListener (androidx.media3.datasource.TransferListener), called here s40; only passed on.
package unnamed;

public interface s40 {
}
