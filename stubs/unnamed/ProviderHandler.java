// Stand-in for the provider handler class whose type() key ProviderHolder registers its factory under.
package unnamed;

public final class ProviderHandler {
    public static final ProviderKey TYPE = new ProviderKey("ProviderHandler");

    public static ProviderKey type() {
        return TYPE;
    }
}
