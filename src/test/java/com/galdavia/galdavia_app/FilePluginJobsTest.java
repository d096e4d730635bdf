/*
 * Exercises the file plugin's Dart methods against a document provider whose documents are plain
 * files in a JUnit temporary folder. call builds the arguments from alternating keys and values
 * and invokes the channel as Dart would, and picker checks the next activity started for a result.
 * answer returns a document, or a cancel, to that picker, and take waits for queued main-thread
 * and executor work before removing the single reply. The tests cover saving to a chosen document,
 * picking by kind, Matrix picking with cancellation, and Matrix export with prepare, commit,
 * cancel and a deadline.
 */
package com.galdavia.galdavia_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import unnamed.FilePickerPlugin;

/** Jobs 11, 12, 14 and 15: the file plugin's save, pick, Matrix import and Matrix export over system pickers. */
@RunWith(RobolectricTestRunner.class)
public class FilePluginJobsTest {
    /** The system's document provider: documents are files under root, typed by types. */
    public static class Docs extends ContentProvider {
        /**
         * root is static because Robolectric creates the provider itself. start points it at each
         * test's temporary folder before the provider is set up.
         */
        static File root;
        static final Map<String, String> types = new HashMap<>();
        @Override public boolean onCreate() { return true; }
        /**
         * The MIME type is looked up by the URI's last segment, so a document with no entry in
         * types reports a null type.
         */
        @Override public String getType(Uri uri) { return types.get(uri.getLastPathSegment()); }
        /**
         * Every query answers with one row whose display name is the last path segment, whatever
         * columns were asked for.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(root, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Only "android:deleteDocument" acts: it removes the file named by the "uri" extra. The
         * tests see discard, cancel and the deadline through that file disappearing.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            if (method.equals("android:deleteDocument")) new File(root, ((Uri) extras.getParcelable("uri")).getLastPathSegment()).delete();
            return null;
        }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static final String CHANNEL = "com.galdavia/file_export";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final DartSide reply = new DartSide();
    final List<Object> replies = reply.replies;
    MainActivity activity;
    DartExecutor dart;
    FilePickerPlugin plugin;

    @Before public void start() {
        Docs.root = tmp.getRoot();
        Robolectric.setupContentProvider(Docs.class, "docs");
        activity = DartSide.start(null).get();
        dart = activity.getFlutterEngine().getDartExecutor();
        // The plugin instance is found in the engine's plugin list so that settle can wait on its
        // executor.
        activity.getFlutterEngine().getPlugins().list.forEach(p -> { if (p instanceof FilePickerPlugin) plugin = (FilePickerPlugin) p; });
    }

    void call(String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        // Arguments alternate key and value. An odd count would throw when keyValues[i + 1] is
        // read.
        for (int i = 0; i < keyValues.length; i += 2) args.put((String) keyValues[i], keyValues[i + 1]);
        dart.callFromDart(CHANNEL, method, args, reply);
    }

    void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // An empty task returns only after the file reads and writes queued before it on the
        // plugin's executor have finished.
        plugin.executor.submit(() -> {}).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one reply since the last take, after queued reads and writes finished. */
    Object take() throws Exception {
        settle();
        // Exactly one reply must have arrived. Removing it keeps each later take independent of
        // earlier ones.
        assertEquals(1, replies.size());
        return replies.remove(0);
    }

    Intent picker(int requestCode, String action, String type) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        assertEquals(action, started.intent.getAction());
        assertEquals(type, started.intent.getType());
        return started.intent;
    }

    void answer(Intent picker, Uri document) {
        // A null document sends result code 0 (canceled) with no data. Any other document sends -1
        // (OK) with the URI as the intent's data.
        shadowOf(activity).receiveResult(picker, document == null ? 0 : -1, document == null ? null : new Intent().setData(document));
    }

    Uri doc(String name, String mime, byte[] bytes) throws Exception {
        Files.write(new File(tmp.getRoot(), name).toPath(), bytes);
        Docs.types.put(name, mime);
        return Uri.parse("content://docs/" + name);
    }

    byte[] stored(String name) throws Exception {
        return Files.readAllBytes(new File(tmp.getRoot(), name).toPath());
    }

    @Test public void chooseWriteDiscard() throws Exception {
        // The name " a/b.txt " reaches the picker title as "a_b.txt", trimmed and with the slash
        // replaced. The loose mime "text" is not used, so the picker asks for
        // application/octet-stream.
        call("choose", "name", " a/b.txt ", "mime", "text");
        Intent save = picker(48731, "android.intent.action.CREATE_DOCUMENT", "application/octet-stream");
        assertEquals("a_b.txt", save.getStringExtra(Intent.EXTRA_TITLE));
        // A second choose while the save picker is open answers "busy".
        call("choose");
        assertEquals("busy", take());
        answer(save, doc("out.txt", "text/plain", new byte[] {9, 9, 9, 9}));
        // The reply is a string id for the chosen document, used by the write and discard calls
        // below.
        String id = (String) take();
        // choose stays busy after the pick returns, until the chosen document is written.
        call("choose");
        assertEquals("busy", take());
        byte[] other = {5};
        // A write to an unknown id answers "selection", and the caller's bytes are still zeroed.
        call("write", "id", "other", "bytes", other);
        assertEquals("selection", take());
        assertArrayEquals(new byte[1], other);
        byte[] data = {1, 2, 3};
        // Writing replaces the document's four bytes with the three given, answers true and zeroes
        // the caller's array. A second write to the same id then answers "selection", so an id
        // takes only one write.
        call("write", "id", id, "bytes", data);
        assertEquals(true, take());
        assertArrayEquals(new byte[] {1, 2, 3}, stored("out.txt"));
        assertArrayEquals(new byte[3], data);
        call("write", "id", id, "bytes", new byte[] {1});
        assertEquals("selection", take());

        call("choose");
        answer(picker(48731, "android.intent.action.CREATE_DOCUMENT", "application/octet-stream"), null);
        assertNull(take());
        call("choose", "mime", "text/plain");
        answer(picker(48731, "android.intent.action.CREATE_DOCUMENT", "text/plain"), doc("gone.txt", "text/plain", new byte[0]));
        // discard with the chosen id answers null and deletes the document through the provider's
        // deleteDocument call.
        call("discard", "id", take());
        assertNull(take());
        assertFalse(new File(tmp.getRoot(), "gone.txt").exists());
    }

    @Test public void pickFileImageVideo() throws Exception {
        // "audio" is not a kind that pick accepts.
        call("pick", "kind", "audio");
        assertEquals("selection", take());
        call("pick", "kind", "file");
        Intent pick = picker(48732, "android.intent.action.OPEN_DOCUMENT", "*/*");
        call("pick", "kind", "image");
        assertEquals("busy", take());
        answer(pick, doc("notes.txt", "text/plain", new byte[] {1, 2}));
        Map<?, ?> file = (Map<?, ?>) take();
        assertEquals("notes.txt", file.get("name"));
        assertEquals("text/plain", file.get("mime"));
        assertArrayEquals(new byte[] {1, 2}, (byte[]) file.get("bytes"));

        // A 20971521-byte JPEG picked as an image comes back whole. The same document picked with
        // no kind answers "read", so the accepted size depends on the kind.
        Uri photo = doc("big.jpg", "image/jpeg", new byte[20971521]);
        call("pick", "kind", "image");
        answer(picker(48732, "android.provider.action.PICK_IMAGES", "image/*"), photo);
        Map<?, ?> image = (Map<?, ?>) take();
        assertEquals("image/jpeg", image.get("mime"));
        assertEquals(20971521, ((byte[]) image.get("bytes")).length);
        call("pick");
        answer(picker(48732, "android.intent.action.OPEN_DOCUMENT", "*/*"), photo);
        assertEquals("read", take());
        call("pick", "kind", "video");
        // A 26214373-byte video picked as video is also refused with "read".
        answer(picker(48732, "android.provider.action.PICK_IMAGES", "video/*"), doc("long.mp4", "video/mp4", new byte[26214373]));
        assertEquals("read", take());
        call("pick");
        // A file URI outside the provider answers null rather than an error code.
        answer(picker(48732, "android.intent.action.OPEN_DOCUMENT", "*/*"), Uri.fromFile(new File(tmp.getRoot(), "notes.txt")));
        assertNull(take());
    }

    @Test public void matrixPickAndCancelPick() throws Exception {
        // An empty request id is refused with "selection".
        call("matrixPick", "id", "", "kind", "audio");
        assertEquals("selection", take());
        call("matrixPick", "id", "r1", "kind", "audio");
        Intent pick = picker(48735, "android.intent.action.OPEN_DOCUMENT", "audio/*");
        call("matrixPick", "id", "r2", "kind", "file");
        assertEquals("busy", take());
        // matrixPick and plain pick share one busy state, so both answer "busy" while the audio
        // picker is open.
        call("pick");
        assertEquals("busy", take());
        // The provider's MIME string is returned unchanged, with its mixed case and parameters,
        // and the audio kind still accepts it.
        answer(pick, doc("a.wav", "Audio/WAV; codecs=1", new byte[] {1, 2, 3}));
        Map<?, ?> wav = (Map<?, ?>) take();
        assertEquals("a.wav", wav.get("name"));
        assertEquals("Audio/WAV; codecs=1", wav.get("mime"));
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) wav.get("bytes"));

        // The request reusing id "r2" answers "read" for a one-byte audio document.
        call("matrixPick", "id", "r2", "kind", "audio");
        answer(picker(48735, "android.intent.action.OPEN_DOCUMENT", "audio/*"), doc("s.mp3", "audio/mpeg", new byte[] {1}));
        assertEquals("read", take());
        // A 16777217-byte ogg is refused with "read" under kind "music". The same document under
        // kind "file" comes back whole.
        Uri ogg = doc("m.ogg", "audio/ogg", new byte[16777217]);
        call("matrixPick", "id", "r3", "kind", "music");
        answer(picker(48735, "android.intent.action.OPEN_DOCUMENT", "audio/*"), ogg);
        assertEquals("read", take());
        call("matrixPick", "id", "r4", "kind", "file");
        answer(picker(48735, "android.intent.action.OPEN_DOCUMENT", "*/*"), ogg);
        assertEquals(16777217, ((byte[]) ((Map<?, ?>) take()).get("bytes")).length);

        call("matrixPick", "id", "r5", "kind", "file");
        pick = picker(48735, "android.intent.action.OPEN_DOCUMENT", "*/*");
        // Cancelling "r4", whose pick has already answered, still answers null. Cancelling the
        // open "r5" also answers null, and r5's later picker result produces no reply.
        call("matrixCancelPick", "id", "r4");
        assertNull(take());
        call("matrixCancelPick", "id", "r5");
        assertEquals(Arrays.asList(null, null), replies);
        replies.clear();
        answer(pick, ogg);
        settle();
        assertTrue(replies.isEmpty());
        call("matrixPick", "id", "r6", "kind", "file");
        answer(picker(48735, "android.intent.action.OPEN_DOCUMENT", "*/*"), null);
        assertNull(take());
    }

    @Test public void matrixExportAndDeadline() throws Exception {
        // Operation ids here are 48 characters long. The uppercase form is refused with
        // "selection" and the lowercase one is accepted.
        String op = "ab".repeat(24);
        // The deadline is on the elapsedRealtime clock, 30 seconds ahead.
        long deadline = SystemClock.elapsedRealtime() + 30000;
        call("matrixChoose", "operation", "AB".repeat(24), "deadline_ms", deadline);
        assertEquals("selection", take());
        call("matrixChoose", "operation", op, "deadline_ms", deadline, "name", "a/b.bin");
        Intent save = picker(48734, "android.intent.action.CREATE_DOCUMENT", "application/octet-stream");
        assertEquals("a_b.bin", save.getStringExtra(Intent.EXTRA_TITLE));
        call("choose");
        assertEquals("busy", take());
        answer(save, doc("m.bin", "application/octet-stream", new byte[] {9, 9, 9, 9}));
        // A successful choice answers with the operation id itself.
        assertEquals(op, take());
        byte[] data = {4, 5, 6};
        // prepare writes the bytes into the chosen document, answers true and zeroes the caller's
        // array.
        call("matrixPrepare", "operation", op, "bytes", data);
        assertEquals(true, take());
        assertArrayEquals(new byte[] {4, 5, 6}, stored("m.bin"));
        assertArrayEquals(new byte[3], data);
        // The first commit answers true and a repeat answers false.
        call("matrixCommit", "operation", op);
        assertEquals(true, take());
        call("matrixCommit", "operation", op);
        assertEquals(false, take());

        String op2 = "cd".repeat(24);
        call("matrixChoose", "operation", op2, "deadline_ms", deadline);
        answer(picker(48734, "android.intent.action.CREATE_DOCUMENT", "application/octet-stream"), doc("c.bin", "application/octet-stream", new byte[0]));
        assertEquals(op2, take());
        // matrixCancel answers null and deletes the chosen document. A later prepare for that
        // operation answers "selection".
        call("matrixCancel", "operation", op2);
        assertNull(take());
        assertFalse(new File(tmp.getRoot(), "c.bin").exists());
        call("matrixPrepare", "operation", op2, "bytes", new byte[] {1});
        assertEquals("selection", take());

        String op3 = "ef".repeat(24);
        // Idling the main looper by 1000 ms reaches the deadline while the picker is still open,
        // and the deadline answers null. The picker's later result gets no reply, its document is
        // deleted, and a prepare for that operation answers "selection".
        call("matrixChoose", "operation", op3, "deadline_ms", SystemClock.elapsedRealtime() + 1000);
        save = picker(48734, "android.intent.action.CREATE_DOCUMENT", "application/octet-stream");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(take());
        answer(save, doc("d.bin", "application/octet-stream", new byte[0]));
        settle();
        assertTrue(replies.isEmpty());
        assertFalse(new File(tmp.getRoot(), "d.bin").exists());
        call("matrixPrepare", "operation", op3, "bytes", new byte[] {1});
        assertEquals("selection", take());
    }
}
