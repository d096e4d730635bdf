// Stand-in for the key a provider factory is registered under in ProviderRegistry.
package unnamed;

public final class ProviderKey {
    public ProviderKey(String name) {
    }
}
