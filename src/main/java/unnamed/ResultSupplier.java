package unnamed;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.function.Supplier;

/**
 * What the Matrix managers ask the file plugin. Kinds 0 (exports) and 2 (imports) give the current
 * activity or null. Kinds 1 and 3 tell whether the plugin is busy: a plain save, pick or capture is
 * outstanding, or, for exports (1), a Matrix import is pending and, for imports (3), a Matrix
 * export exists.
 */
public final class ResultSupplier implements Supplier {
    public final FilePickerPlugin plugin;
    public final int kind;

    public ResultSupplier(FilePickerPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        FilePickerPlugin p = this.plugin;
        if (kind == 0 || kind == 2) {
            ActivityPluginBinding binding = p.activityBinding;
            return binding != null ? binding.getActivity() : null;
        }
        boolean busy = p.saveResult != null || p.pendingWrite != null || p.pickResult != null || p.captureId != null;
        if (kind == 1) {
            return busy || p.matrixImports.pending != null;
        }
        return busy || !p.matrixExports.operations.isEmpty();
    }
}
