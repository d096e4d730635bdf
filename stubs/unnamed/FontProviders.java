// Stand-in for emoji2's DefaultEmojiCompatConfig (create), called here under the name FontProviders.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public final class FontProviders {
    /** The config of the system's emoji font provider, or null when the device has none. */
    public static FontProviderEntry find(Context context) {
        for (ResolveInfo info : context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                Uri font = Uri.parse("content://" + provider.authority + "/emojicompat-emoji-font");
                return new FontProviderEntry(new FontLoader(context, font, new FontProviderHelper()));
            }
        }
        return null;
    }
}
