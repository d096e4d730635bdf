// Stand-in for Media3's Cue (androidx.media3.common.text.Cue), called here under the name CueData.
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Keeps only text, alignment, line, size and window colour; the other constructor arguments are
 * ignored.
 */
public final class CueData {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final float line;
    public final int size;
    public final int windowColor;

    public CueData(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int size, float width,
            float height, float defaultLine, boolean windowColorSet, int windowColor, int textSizeType, float textSize,
            int verticalType) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.line = line;
        this.size = size;
        this.windowColor = windowColor;
    }
}
