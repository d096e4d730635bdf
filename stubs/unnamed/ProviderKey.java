// Stand-in for the key a provider factory is registered under in ProviderRegistry.
package unnamed;

public final class ProviderKey {
    public final String name;

    public ProviderKey(String name) {
        this.name = name;
    }
}
