// Stand-in for emoji2's EmojiCompatInitializer.BackgroundDefaultLoader, called here under the name
// EmojiFontConfig.
package unnamed;

import android.content.Context;

public class EmojiFontConfig {
    public final Context context;

    public EmojiFontConfig(Context context) {
        this.context = context;
    }
}
