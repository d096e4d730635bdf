package com.galdavia.galdavia_app;

import android.content.Intent;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Dart side in tests: records each answer, copying byte arrays the plugins wipe once answered. */
public class DartSide implements MethodChannel.Result {
    public final List<Object> replies = new ArrayList<>();

    /** Starts MainActivity on an empty engine cache (it is static across tests). */
    public static ActivityController<MainActivity> start(Intent intent) {
        FlutterEngineCache.getInstance().clear();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Override public void success(Object r) {
        if (r instanceof Map) {
            Map<Object, Object> copy = new HashMap<>((Map<?, ?>) r);
            copy.computeIfPresent("bytes", (k, b) -> ((byte[]) b).clone());
            r = copy;
        }
        replies.add(r);
    }

    @Override public void error(String code, String message, Object details) { replies.add(code); }

    @Override public void notImplemented() { replies.add("notImplemented"); }
}
