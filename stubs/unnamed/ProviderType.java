// Stand-in for the provider type ProviderHolder publishes (no members are used here).
package unnamed;

public interface ProviderType {
}
