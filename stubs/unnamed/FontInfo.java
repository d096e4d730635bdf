// Stand-in for androidx.core's FontsContractCompat.FontInfo, called here under the name FontInfo.
package unnamed;

import android.net.Uri;

public final class FontInfo {
    public final Uri uri;
    /** 0 found, 1 not found, 2 unavailable for now, 3 malformed query. */
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
