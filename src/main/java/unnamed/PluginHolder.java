package unnamed;

import android.content.Context;

import io.flutter.plugin.common.MethodChannel;

public abstract class PluginHolder {
    public static final kp1 config;

    public static MethodChannel channel;

    public static Context context;

    static {
        config = new kp1(new j3(9), new b2(9), new j3(10));
    }
}
