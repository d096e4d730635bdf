// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader, called here under the
// name FontLoader (DispatchRunnable kind 6 is its createMetadata step).
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Executor;

public class FontLoader {
    public final Context context;
    /** The font asked of the provider. */
    public final Uri request;
    public final FontProviderHelper fontProviderHelper;
    public final Object lock = new Object();
    public LoadCallback callback;
    public Executor executor;

    public FontLoader(Context context, Uri request, FontProviderHelper fontProviderHelper) {
        this.context = context;
        this.request = request;
        this.fontProviderHelper = fontProviderHelper;
    }

    /** Loads the metadata on the executor and reports it to the callback. */
    public void load(LoadCallback callback) {
        synchronized (lock) {
            this.callback = callback;
        }
        executor.execute(new DispatchRunnable(6, this));
    }

    public FontInfo fetchFont() {
        return fontProviderHelper.fetchFont(context, request);
    }

    public void cleanup() {
        synchronized (lock) {
            callback = null;
        }
    }
}
