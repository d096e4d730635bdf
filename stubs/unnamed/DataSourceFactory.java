// Stand-in for Media3's DataSource.Factory, called here under the name DataSourceFactory.
package unnamed;

public interface DataSourceFactory {
    /** createDataSource. */
    DataSource createDataSource();
}
