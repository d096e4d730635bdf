// Stand-in for AndroidX's SafeIterableMap.SupportRemove, called here under the name RemovalObserver: told
// of an entry before it is unlinked.
package unnamed;

public interface RemovalObserver {
    void onRemoved(LinkedEntry entry);
}
