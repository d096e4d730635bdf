// Stand-in for the resource a CloseableRef closes once, called here under the name CloseableResource.
package unnamed;

public interface CloseableResource {
    void close() throws Exception;
}
