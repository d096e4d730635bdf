// Stand-in for an unidentified library's releasable resource (TaskRunnable kind 13 releases one or two).
package unnamed;

public interface ResourceHandle {
    void release();
}
