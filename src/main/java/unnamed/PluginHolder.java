/*
 * Static holders for the Flutter MethodChannel and Context, plus one ScreenCaptureState built at
 * class load from three ScreenCaptureCallback objects.
 */
package unnamed;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

public abstract class PluginHolder {
    public static final ScreenCaptureState config;

    public static MethodChannel channel;

    public static Context context;

    static {
        config = new ScreenCaptureState(new ScreenCaptureCallback(9), new ScreenCaptureCallback(11), new ScreenCaptureCallback(10));
    }
}
