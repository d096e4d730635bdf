// Stand-in for Media3's DataSource (androidx.media3.datasource.DataSource), called here under the name DataSource.
package unnamed;

public interface DataSource {
    /** addTransferListener. */
    void addTransferListener(TransferListener transferListener);
}
