// Stand-in for the Flutter engine's FlutterLoader (io.flutter.embedding.engine.loader); there is no native
// library to load, so it only tracks initialization and names the asset bundle.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public final class FlutterLoader {
    public Context context;

    public void startInitialization(Context applicationContext) {
        context = applicationContext;
    }

    public void ensureInitializationComplete(Context applicationContext, String[] args) {
        if (context == null) throw new IllegalStateException("startInitialization must be called first");
    }

    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
