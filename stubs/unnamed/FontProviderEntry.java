// Stand-in for emoji2's FontRequestEmojiCompatConfig, called here under the name FontProviderEntry.
package unnamed;

public class FontProviderEntry {
    public final FontLoader loader;

    public FontProviderEntry(FontLoader loader) {
        this.loader = loader;
    }
}
