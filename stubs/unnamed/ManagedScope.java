// Stand-in for an unidentified library's scope that holds resources until released.
package unnamed;

public interface ManagedScope {
    void release();
}
