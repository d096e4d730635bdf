// Stand-in for Media3's DataSource (androidx.media3.datasource.DataSource), called here i20.
package unnamed;

public interface i20 {
    /** addTransferListener. */
    void D(s40 transferListener);
}
