// Stand-in for androidx.core's TypefaceCompatBaseImpl (createFromFontInfo), called here under the name
// TypefaceImpl.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

public class TypefaceImpl {
    /** The typeface of the first font, or null when it cannot be opened. */
    public Typeface create(Context context, FontInfo[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return fd == null ? null : new Typeface.Builder(fd.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
