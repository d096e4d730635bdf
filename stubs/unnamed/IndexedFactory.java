// Stand-in for the merged factory class (R8 merges factories by kind) that ProviderHolder registers, called
// here under the name IndexedFactory (kind 1); nothing here asks it for a provider.
package unnamed;

public final class IndexedFactory {
    public IndexedFactory(int kind, Object handler) {
    }
}
