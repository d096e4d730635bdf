// Stand-in for the Flutter engine's FlutterEngineCache (io.flutter.embedding.engine): engines kept by id.
package io.flutter.embedding.engine;

import java.util.concurrent.ConcurrentHashMap;

public final class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();
    public final ConcurrentHashMap<String, FlutterEngine> engines = new ConcurrentHashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    public void put(String id, FlutterEngine engine) {
        if (engine == null) engines.remove(id);
        else engines.put(id, engine);
    }

    public FlutterEngine get(String id) {
        return engines.get(id);
    }

    public void clear() {
        engines.clear();
    }
}
