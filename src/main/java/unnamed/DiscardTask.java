package unnamed;

import android.net.Uri;

/**
 * Deletes the document of an unused plain save on the plugin's executor. Kind 0 is queued by
 * "discard", kind 1 by detaching from the activity; both do the same.
 */
public final class DiscardTask implements Runnable {
    public final FilePickerPlugin plugin;
    public final NamedPayload pending;

    public DiscardTask(FilePickerPlugin plugin, NamedPayload pending, int kind) {
        this.plugin = plugin;
        this.pending = pending;
    }

    @Override
    public final void run() {
        plugin.deleteDocument((Uri) pending.second);
    }
}
