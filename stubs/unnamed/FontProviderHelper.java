// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontProviderHelper, called here under the name
// FontProviderHelper. There is no font provider process here: the requested font is found when the
// content resolver can open it.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class FontProviderHelper {
    public FontInfo fetchFont(Context context, Uri uri) {
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            return new FontInfo(uri, fd == null ? 1 : 0);
        } catch (Exception e) {
            return new FontInfo(uri, 1);
        }
    }
}
