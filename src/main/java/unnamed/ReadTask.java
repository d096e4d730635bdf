package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Reads a picked document on the plugin's executor and answers the pick on the main thread with
 * its name, mime type and bytes, or with a "read" error when it cannot be read, is empty or holds
 * more than limit bytes.
 */
public final class ReadTask implements Runnable {
    public final FilePickerPlugin plugin;
    public final Uri uri;
    public final int limit;
    public final MethodChannel.Result result;

    public ReadTask(FilePickerPlugin plugin, Uri uri, String kind, int limit, MethodChannel.Result result) {
        this.plugin = plugin;
        this.uri = uri;
        this.limit = limit;
        this.result = result;
    }

    @Override
    public final void run() {
        Map reply = null;
        try {
            ContentResolver resolver = plugin.context.getContentResolver();
            String mime = resolver.getType(uri);
            String name = null;
            try (Cursor cursor = resolver.query(uri, new String[]{"_display_name"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            }
            // Same cleaning as the save title: separators and control characters become '_'.
            name = name == null ? "" : Pattern.compile("[\\\\/\\p{Cntrl}]").matcher(name).replaceAll("_").trim();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream input = resolver.openInputStream(uri)) {
                byte[] chunk = new byte[65536];
                for (int read; (read = input.read(chunk)) >= 0; ) {
                    if (buffer.size() + read > limit) {
                        throw new IllegalStateException("File too large");
                    }
                    buffer.write(chunk, 0, read);
                }
            }
            if (buffer.size() == 0) {
                throw new IllegalStateException("Empty file");
            }
            reply = MapHelpers.mapOf(new NamedPayload("name", name.isEmpty() ? "file" : name),
                    new NamedPayload("mime", mime != null ? mime : "application/octet-stream"),
                    new NamedPayload("bytes", buffer.toByteArray()));
        } catch (Exception e) {
            reply = null;
        }
        Map answer = reply;
        plugin.handler.post(() -> {
            if (answer != null) {
                result.success(answer);
            } else {
                result.error("read", "Cannot read file", null);
            }
        });
    }
}
