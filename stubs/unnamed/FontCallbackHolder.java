// Stand-in for AndroidX's ResourcesCompat.FontCallback (the font-loaded callback), called here under the name FontCallbackHolder.
package unnamed;

import android.graphics.Typeface;

/** Receives a loaded font; DispatchTask kind 15 delivers it on the caller's handler. */
public abstract class FontCallbackHolder {
    public abstract void applyTypeface(Typeface typeface);
}
