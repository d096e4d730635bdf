// Stand-in for Media3's DataSource.Factory, called here h20.
package unnamed;

public interface h20 {
    /** createDataSource. */
    i20 d();
}
