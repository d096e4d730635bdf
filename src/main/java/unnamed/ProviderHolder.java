/*
 * When the class loads, it registers an IndexedFactory wrapping a DefaultHandler under
 * ProviderHandler's key in the shared registry.
 */
package unnamed;

public abstract class ProviderHolder {
    public static volatile ProviderType provider;

    static {
        ProviderRegistry registry = ProviderRegistry.instance;
        ProviderKey key = ProviderHandler.type();
        DefaultHandler handler = new DefaultHandler(0);
        registry.entries.register(key, new IndexedFactory(1, handler));
    }
}
