// Stand-in for the Flutter engine's FlutterEngine (io.flutter.embedding.engine): no Dart VM; it holds the
// messenger (DartExecutor) and the plugins attached to it.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    public final Context context;
    public final DartExecutor dartExecutor = new DartExecutor();
    public final Plugins plugins = new Plugins();

    public FlutterEngine(Context context) {
        this.context = context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    /** Detaches every plugin. */
    public void destroy() {
        plugins.detachFromActivity();
        plugins.removeAll();
    }

    /** The engine's plugin registry. */
    public final class Plugins {
        public final List<FlutterPlugin> list = new ArrayList<>();
        public ActivityPluginBinding activityBinding;

        public FlutterPlugin.FlutterPluginBinding binding() {
            // A fresh binding is made on each call, whereas the engine hands one binding object to
            // both attach and detach.
            return new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor);
        }

        /**
         * Unlike the engine, which skips a plugin whose class is already registered, this adds and
         * attaches a second instance.
         */
        public void add(FlutterPlugin plugin) {
            list.add(plugin);
            plugin.onAttachedToEngine(binding());
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        public void remove(Class<? extends FlutterPlugin> type) {
            FlutterPlugin plugin = get(type);
            if (plugin == null) return;
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
            list.remove(plugin);
            plugin.onDetachedFromEngine(binding());
        }

        public FlutterPlugin get(Class<? extends FlutterPlugin> type) {
            for (FlutterPlugin plugin : list) {
                // isInstance also matches subclasses; the engine looks plugins up by exact class.
                if (type.isInstance(plugin)) return plugin;
            }
            return null;
        }

        public void removeAll() {
            for (FlutterPlugin plugin : new ArrayList<>(list)) remove(plugin.getClass());
        }

        public void attachToActivity(Activity activity) {
            activityBinding = new ActivityPluginBinding(activity);
            for (FlutterPlugin plugin : new ArrayList<>(list)) {
                if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }

        public void detachFromActivity() {
            if (activityBinding == null) return;
            for (FlutterPlugin plugin : new ArrayList<>(list)) {
                if (plugin instanceof ActivityAware) ((ActivityAware) plugin).onDetachedFromActivity();
            }
            activityBinding = null;
        }
    }
}
