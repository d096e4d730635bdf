// Stand-in for Media3's TransferListener (androidx.media3.datasource.TransferListener), called here under the name
// TransferListener; only passed on.
package unnamed;

public interface TransferListener {
}
