/*
 * Connects a Flutter method channel to Android document pickers, the system photo picker and an
 * in-memory camera activity, and routes their results back to Dart. onMethodCall validates each
 * call, keeps the Dart Result in a field or a manager and launches an activity. onActivityResult
 * matches the request code, answers that Result or hands the document URI to a task on the
 * single-thread executor. Plain saves take two steps: "choose" returns an id bound to the chosen
 * URI in pendingWrite, and "write" or "discard" with that id consumes it. Detaching from the
 * activity answers or cancels whatever is still waiting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;

import com.galdavia.galdavia_app.MemoryCameraActivity;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Bridges the "com.galdavia/file_export" channel to system document pickers and the in-memory
 * camera. At most one plain save, one pick or capture, one Matrix import and one Matrix export can
 * be outstanding. Each holds its Dart Result until an activity result or detach answers it.
 */
public final class FilePickerPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler,
        PluginRegistry.ActivityResultListener {
    /**
     * Request codes that onActivityResult tells apart. The import picker uses a literal code
     * there, and exports use the export manager's own requestCode.
     */
    public final int saveRequestCode = 48731;
    public final int pickRequestCode = 48732;
    public final int captureRequestCode = 48733;
    /**
     * Read limit for "file" picks, passed to ReadTask; image and video picks get a different
     * limit.
     */
    public final int maxFileBytes = 20971520;
    /**
     * Kind of the pick waiting in pickResult. It is set by "pick" before the picker starts and
     * read back when the picker returns.
     */
    public String pickKind = "file";

    public Context context;
    public MethodChannel channel;
    /**
     * One worker thread is shared with both managers, so reads, writes and discards queued on it
     * run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ActivityPluginBinding activityBinding;
    /**
     * Result of a "choose" call waiting for the save picker; while it is non-null another "choose"
     * reports busy.
     */
    public MethodChannel.Result saveResult;
    /**
     * Result waiting for either a pick or a capture; while it is non-null both "pick" and
     * "capture" report busy.
     */
    public MethodChannel.Result pickResult;
    /**
     * Registry key of the capture in progress; onActivityResult accepts capture bytes only when
     * the registry still holds this key.
     */
    public String captureId;
    /**
     * Pairs the id returned to Dart (first) with the save URI chosen for it; at most one chosen
     * save can wait for its write or discard.
     */
    public NamedPayload pendingWrite;

    public MatrixExportManager matrixExports;
    public MatrixImportManager matrixImports;

    /**
     * Cancels work tied to the current activity and stops listening for its results; plain save
     * and pick Results are left in place. For each export operation any waiting choice is first
     * completed with null. The operation whose picker is open is marked cancelled and reported as
     * UNCONFIRMED instead of going through cancel, and activeOperation is cleared, so a later
     * result for that picker finds no operation.
     */
    public final void releaseActivity() {
        MatrixImportManager imports = this.matrixImports;
        if (imports == null) {
            Equality.throwUninitialized("matrixImports");
            throw null;
        }
        PendingStreamRequest request = imports.pending;
        if (request != null) {
            MatrixImportManager.cancel(request);
        }
        MatrixExportManager exports = this.matrixExports;
        if (exports == null) {
            Equality.throwUninitialized("matrixExports");
            throw null;
        }
        // Loops over a list copied from the map values rather than the live view, since the loop
        // body completes and cancels the operations it visits.
        for (MatrixExportOperation operation : (List<MatrixExportOperation>) CollectionUtil.toList(exports.operations.values())) {
            exports.completeChoice(operation, null);
            if (exports.activeOperation == operation) {
                exports.activeOperation = null;
                operation.cancelled.set(true);
                operation.setState(WriteState.CANCELED);
                exports.notifyOutcome(operation, ExportOutcome.UNCONFIRMED);
                continue;
            }
            exports.cancel(operation.id, null);
        }
        ActivityPluginBinding activityPluginBinding = this.activityBinding;
        if (activityPluginBinding != null) {
            activityPluginBinding.removeActivityResultListener(this);
        }
        this.activityBinding = null;
    }

    /**
     * Any failure to delete is swallowed, so callers never get an exception from this cleanup.
     */
    public final void deleteDocument(Uri uri) {
        try {
            Context context = this.context;
            if (context == null) {
                Equality.throwUninitialized("context");
                throw null;
            }
            DocumentsContract.deleteDocument(context.getContentResolver(), uri);
        } catch (Exception unused) {
        }
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        MatrixImportManager imports = this.matrixImports;
        if (imports == null) {
            Equality.throwUninitialized("matrixImports");
            throw null;
        }
        // 48735 is the request code of the Matrix import picker
        if (requestCode == 48735) {
            PendingStreamRequest request = imports.pending;
            if (request != null) {
                Uri uri = data != null ? data.getData() : null;
                // A cancelled request, a cancelled picker and a non-content URI all end the same
                // way: the Dart call gets null.
                if (!request.cancelled && resultCode == Activity.RESULT_OK && uri != null && Equality.areEqual(uri.getScheme(), "content")) {
                    // imports.pending is left set on this path, so matrixPick, pick, capture and
                    // choose keep reporting busy while the queued read runs.
                    imports.executor.execute(new DispatchRunnable2(request, imports, uri, 19));
                    return true;
                }
                // Clears pending only if it still refers to this request, so a newer request set
                // in the meantime is kept.
                if (imports.pending == request) {
                    imports.pending = null;
                }
                MethodChannel.Result result = request.result;
                // The Result is taken and nulled before it is answered, so this field can answer
                // it at most once.
                request.result = null;
                if (result != null) {
                    result.success(null);
                }
            }
        } else {
            MatrixExportManager exports = this.matrixExports;
            if (exports == null) {
                Equality.throwUninitialized("matrixExports");
                throw null;
            }
            if (requestCode == exports.requestCode) {
                MatrixExportOperation operation = exports.activeOperation;
                // The active operation is detached first, so a repeated or late result for this
                // code cannot be applied to it again.
                exports.activeOperation = null;
                Uri uri;
                // resultCode -1 is Activity.RESULT_OK.
                if (data == null || (uri = data.getData()) == null || resultCode != -1
                        || !Equality.areEqual(uri.getScheme(), "content")) {
                    uri = null;
                }
                if (operation != null) {
                    String operationId = operation.id;
                    operation.uri = uri;
                    // A document counts only while the operation is still active; a URI returned
                    // after that is handled like a cancelled picker and the operation is
                    // discarded.
                    if (uri != null && MatrixExportManager.isActive(operation)) {
                        operation.documentChosen = true;
                        operation.setState(WriteState.SELECTED);
                        // matrixPrepare later accepts this operation only in state SELECTED.
                        exports.completeChoice(operation, operationId);
                        return true;
                    }
                    operation.cancelled.set(true);
                    operation.setState(WriteState.CANCELED);
                    exports.completeChoice(operation, null);
                    exports.discard(operation);
                    return true;
                }
                // No active operation, as after releaseActivity cleared it, yet a document came
                // back: the URI is passed to a task on the export executor.
                if (uri != null) {
                    exports.executor.execute(new TaskRunnable(19, exports, uri));
                    return true;
                }
            } else if (requestCode == captureRequestCode) {
                // A capture result with no recorded captureId, such as one arriving after detach,
                // is consumed and ignored.
                String pendingCaptureId = this.captureId;
                if (pendingCaptureId != null) {
                    this.captureId = null;
                    MethodChannel.Result result = this.pickResult;
                    this.pickResult = null;
                    CaptureStore store = MemoryCameraActivity.captureRegistry;
                    byte[] bytes;
                    // Bytes are taken and the slot emptied under the registry lock, and only while
                    // its key still matches; a stale or replaced capture yields null, and the Dart
                    // call then receives null.
                    synchronized (store) {
                        if (!Equality.areEqual((String) store.currentId, pendingCaptureId)) {
                            bytes = null;
                        } else {
                            bytes = (byte[]) store.data;
                            store.data = null;
                            store.currentId = null;
                        }
                    }
                    if (result != null) {
                        try {
                            if (resultCode == Activity.RESULT_OK && bytes != null) {
                                // Success value is a map with name "photo.jpg", mime "image/jpeg"
                                // and the captured bytes.
                                result.success(MapHelpers.mapOf(new NamedPayload("name", "photo.jpg"),
                                        new NamedPayload("mime", "image/jpeg"), new NamedPayload("bytes", bytes)));
                            } else {
                                result.success(null);
                            }
                        } catch (Throwable error) {
                            // Wipes the photo even when answering the Result throws, then
                            // rethrows.
                            if (bytes != null) {
                                Arrays.fill(bytes, 0, bytes.length, (byte) 0);
                            }
                            throw error;
                        }
                    }
                    // the photo is not kept in memory once it has been handed over
                    if (bytes != null) {
                        Arrays.fill(bytes, 0, bytes.length, (byte) 0);
                        return true;
                    }
                }
            } else if (requestCode != pickRequestCode) {
                if (requestCode == saveRequestCode) {
                    MethodChannel.Result result = this.saveResult;
                    if (result != null) {
                        this.saveResult = null;
                        Uri uri = data != null ? data.getData() : null;
                        // The chosen URI is not sent to Dart. Dart gets a random UUID instead, and
                        // the URI stays in pendingWrite until "write" or "discard" presents that
                        // same id.
                        if (resultCode == Activity.RESULT_OK && uri != null && Equality.areEqual(uri.getScheme(), "content")) {
                            String id = UUID.randomUUID().toString();
                            this.pendingWrite = new NamedPayload(id, uri);
                            result.success(id);
                            return true;
                        }
                        result.success(null);
                        return true;
                    }
                }
                return false;
            } else {
                MethodChannel.Result result = this.pickResult;
                if (result != null) {
                    this.pickResult = null;
                    String kind = this.pickKind;
                    // "file" picks are limited to maxFileBytes; image and video picks use the
                    // larger literal limit.
                    int limit = kind.equals("file") ? maxFileBytes : 26214372;
                    Uri uri = data != null ? data.getData() : null;
                    if (resultCode == Activity.RESULT_OK && uri != null && Equality.areEqual(uri.getScheme(), "content")) {
                        // ReadTask receives the Result, so on this path no answer is sent from
                        // here.
                        this.executor.execute(new ReadTask(this, uri, kind, limit, result));
                        return true;
                    }
                    result.success(null);
                    return true;
                }
            }
        }
        // Reached for import and capture codes with nothing waiting, for an export code with
        // neither an operation nor a URI, and for a pick code with no pickResult; these results
        // are consumed without an answer.
        return true;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // Registering the listener is what lets onActivityResult see picker results; the binding
        // is kept so onMethodCall can call getActivity.
        activityBinding = binding;
        binding.addActivityResultListener(this);
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // The application context is used for the content resolver and both managers, not any
        // single activity.
        Context applicationContext = binding.getApplicationContext();
        context = applicationContext;
        ExecutorService executorService = executor;
        // Both managers share the plugin's executor and main-thread handler, and each is given two
        // ResultSupplier variants built on this plugin.
        matrixExports = new MatrixExportManager(applicationContext, executorService, handler, new ResultSupplier(this, 0), new ResultSupplier(this, 1));
        Context context2 = context;
        if (context2 != null) {
            matrixImports = new MatrixImportManager(context2, executorService, handler, new ResultSupplier(this, 2), new ResultSupplier(this, 3));
            // The channel handler is installed last, so no call reaches onMethodCall before both
            // managers exist.
            MethodChannel methodChannel = new MethodChannel(binding.getBinaryMessenger(), "com.galdavia/file_export");
            methodChannel.setMethodCallHandler(this);
            channel = methodChannel;
            return;
        }
        Equality.throwUninitialized("context");
        throw null;
    }

    @Override
    public void onDetachedFromActivity() {
        // Full detach: after releaseActivity, any waiting plain save and pick or capture Result is
        // answered with null, the capture's registry slot is released and a chosen but unwritten
        // save is queued for discard.
        releaseActivity();
        MethodChannel.Result result = saveResult;
        if (result != null) {
            result.success(null);
        }
        saveResult = null;
        MethodChannel.Result result2 = pickResult;
        if (result2 != null) {
            result2.success(null);
        }
        pickResult = null;
        String pendingCaptureId = captureId;
        if (pendingCaptureId != null) {
            MemoryCameraActivity.captureRegistry.release(pendingCaptureId);
        }
        captureId = null;
        NamedPayload pending = pendingWrite;
        if (pending != null) {
            // DiscardTask kind 1 is the detach path; the "discard" call uses kind 0.
            executor.execute(new DiscardTask(this, pending, 1));
        }
        pendingWrite = null;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A configuration change keeps saveResult, pickResult, captureId and pendingWrite, so they
        // carry over to the activity passed to onReattachedToActivityForConfigChanges.
        releaseActivity();
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        MethodChannel methodChannel = channel;
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            // onDetachedFromActivity runs before shutdown so its queued discard is accepted;
            // shutdown still lets already queued tasks finish but refuses new ones.
            onDetachedFromActivity();
            executor.shutdown();
            return;
        }
        Equality.throwUninitialized("channel");
        throw null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        MatrixImportManager imports = this.matrixImports;
        if (imports == null) {
            Equality.throwUninitialized("matrixImports");
            throw null;
        }
        if (Equality.areEqual(call.method, "matrixCancelPick")) {
            PendingStreamRequest pendingStreamRequest = imports.pending;
            if (pendingStreamRequest != null) {
                // Cancels only when the id matches the waiting request's key; a stale id is
                // ignored and the call still succeeds.
                if (!pendingStreamRequest.requestKey.equals(call.argument("id"))) {
                    pendingStreamRequest = null;
                }
                if (pendingStreamRequest != null) {
                    MatrixImportManager.cancel(pendingStreamRequest);
                }
            }
            result.success(null);
        } else if (!Equality.areEqual(call.method, "matrixPick")) {
            MatrixExportManager exports = this.matrixExports;
            if (exports == null) {
                Equality.throwUninitialized("matrixExports");
                throw null;
            }
            LinkedHashMap operations = exports.operations;
            String method = call.method;
            if (method != null) {
                switch (method) {
                    case "matrixPrepare": {
                        String operationId = (String) call.argument("operation");
                        MatrixExportOperation operation = operationId != null ? (MatrixExportOperation) operations.get(operationId) : null;
                        byte[] bytes = (byte[]) call.argument("bytes");
                        // A write is allowed only after the picker has closed on a selected
                        // document and the operation is still active; anything else wipes the
                        // bytes, cancels the operation and reports the selection as expired.
                        if (operation != null && operation.state == WriteState.SELECTED && operation.pickerClosed
                                && MatrixExportManager.isActive(operation) && bytes != null) {
                            Uri uri = operation.uri;
                            if (uri == null) {
                                // A selected operation without a URI is rejected but not
                                // cancelled.
                                Arrays.fill(bytes, 0, bytes.length, (byte) 0);
                                result.error("selection", "Missing document", null);
                                return;
                            }
                            // State moves to WRITING before queuing, so a repeated matrixPrepare
                            // for the same id fails the SELECTED check. ExportWriteTask is given
                            // the bytes and the Result.
                            operation.writeStarted = true;
                            operation.setState(WriteState.WRITING);
                            exports.executor.execute(new ExportWriteTask(exports, operation, uri, bytes, result));
                            return;
                        }
                        if (bytes != null) {
                            Arrays.fill(bytes, 0, bytes.length, (byte) 0);
                        }
                        if (operation != null) {
                            exports.cancel(operation.id, null);
                        }
                        result.error("selection", "Matrix save selection expired", null);
                        return;
                    }
                    case "matrixCancel":
                        exports.cancel((String) call.argument("operation"), result);
                        return;
                    case "matrixChoose": {
                        String fileName = "attachment.bin";
                        String operationId = (String) call.argument("operation");
                        Number deadlineMs = (Number) call.argument("deadline_ms");
                        Long deadline = deadlineMs != null ? deadlineMs.longValue() : null;
                        Activity activity = (Activity) exports.activityProvider.get();
                        if (operationId != null) {
                            // Operation ids must be exactly 48 lowercase hex characters. The
                            // deadline is on the elapsedRealtime clock and must still be ahead. No
                            // other export operation may exist, and busyProvider must report
                            // false.
                            Pattern idPattern = Pattern.compile("[a-f0-9]{48}");
                            if (idPattern.matcher(operationId).matches() && deadline != null && deadline > SystemClock.elapsedRealtime()
                                    && activity != null && exports.operations.isEmpty() && !(Boolean) exports.busyProvider.get()) {
                                String name = (String) call.argument("name");
                                String rawName = name == null ? "attachment.bin" : name;
                                Pattern unsafeChars = Pattern.compile("[\\\\/\\p{Cntrl}]");
                                // Backslash, slash and control characters become underscores
                                // before trimming: "a/b\n" becomes "a_b_", and a name that trims
                                // to blank falls back to "attachment.bin".
                                String safeName = unsafeChars.matcher(rawName).replaceAll("_");
                                String trimmedName = StringHelpers.trim(safeName);
                                if (!StringHelpers.isBlank(trimmedName)) {
                                    fileName = trimmedName;
                                }
                                MatrixExportOperation operation = new MatrixExportOperation(operationId, deadline, result);
                                operations.put(operationId, operation);
                                exports.activeOperation = operation;
                                // A timer is posted for the remaining time to the deadline: a
                                // deadline 5000 ms past the current elapsedRealtime fires 5 s
                                // later. Its task gets the operation id and object.
                                exports.handler.postDelayed(new DispatchRunnable2(exports, operationId, operation, 20),
                                        deadline.longValue() - SystemClock.elapsedRealtime());
                                try {
                                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                                    intent.addCategory("android.intent.category.OPENABLE");
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                    intent.setType("application/octet-stream");
                                    intent.putExtra("android.intent.extra.TITLE", fileName);
                                    // The picker's answer comes back through onActivityResult
                                    // under exports.requestCode.
                                    activity.startActivityForResult(intent, exports.requestCode);
                                    return;
                                } catch (Exception unused) {
                                    // Launch failure undoes the registration above and marks the
                                    // picker closed before reporting the error.
                                    exports.activeOperation = null;
                                    operations.remove(operationId);
                                    operation.pickerClosed = true;
                                    result.error("picker", "Cannot open Matrix save picker", null);
                                    return;
                                }
                            }
                        }
                        result.error("selection", "Matrix save selection unavailable", null);
                        return;
                    }
                    case "matrixCommit": {
                        String operationId = (String) call.argument("operation");
                        MatrixExportOperation operation = operationId != null ? (MatrixExportOperation) operations.get(operationId) : null;
                        if (operation != null) {
                            String id = operation.id;
                            // Commit succeeds only from PREPARED while active, and removes the
                            // operation from the map, which lets matrixChoose start the next
                            // export; any other state cancels the operation and answers false.
                            if (operation.state == WriteState.PREPARED && MatrixExportManager.isActive(operation)) {
                                operation.setState(WriteState.COMMITTED);
                                operations.remove(id);
                                result.success(Boolean.TRUE);
                                return;
                            }
                        }
                        if (operation != null) {
                            exports.cancel(operation.id, null);
                        }
                        result.success(Boolean.FALSE);
                        return;
                    }
                    default:
                        break;
                }
            }
            // A plain save may not start while any export operation exists or an import picker is
            // waiting; the other plain calls skip this check.
            if (Equality.areEqual(call.method, "choose")) {
                MatrixExportManager exports2 = matrixExports;
                if (exports2 == null) {
                    Equality.throwUninitialized("matrixExports");
                    throw null;
                }
                if (!exports2.operations.isEmpty()) {
                    result.error("busy", "File export is unavailable", null);
                    return;
                }
                MatrixImportManager imports2 = matrixImports;
                if (imports2 == null) {
                    Equality.throwUninitialized("matrixImports");
                    throw null;
                }
                if (imports2.pending != null) {
                    result.error("busy", "File export is unavailable", null);
                    return;
                }
            }
            String method2 = call.method;
            if (method2 != null) {
                switch (method2) {
                    case "choose": {
                        ActivityPluginBinding activityPluginBinding = activityBinding;
                        Activity activity = activityPluginBinding != null ? activityPluginBinding.getActivity() : null;
                        // A new save picker opens only when none is open and no earlier choice is
                        // still waiting for its write or discard.
                        if (activity != null && saveResult == null && pendingWrite == null) {
                            String name = (String) call.argument("name");
                            String rawName = name == null ? "file" : name;
                            // Same cleaning as matrixChoose, with "file" as the fallback:
                            // "../report" becomes ".._report".
                            Pattern unsafeChars = Pattern.compile("[\\\\/\\p{Cntrl}]");
                            String safeName = unsafeChars.matcher(rawName).replaceAll("_");
                            String title = StringHelpers.trim(safeName);
                            if (StringHelpers.isBlank(title)) {
                                title = "file";
                            }
                            String mime = (String) call.argument("mime");
                            // A MIME type without a slash is dropped, so "pdf" becomes
                            // "application/octet-stream" while "application/pdf" is passed
                            // through.
                            if (mime != null && mime.indexOf('/', 0) < 0) {
                                mime = null;
                            }
                            if (mime == null) {
                                mime = "application/octet-stream";
                            }
                            // saveResult is set before launching so the busy check holds while the
                            // picker is up; it is cleared again if the launch throws.
                            saveResult = result;
                            try {
                                Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                                intent.addCategory("android.intent.category.OPENABLE");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                intent.setType(mime);
                                intent.putExtra("android.intent.extra.TITLE", title);
                                activity.startActivityForResult(intent, saveRequestCode);
                                return;
                            } catch (Exception unused2) {
                                saveResult = null;
                                result.error("picker", "Cannot open save picker", null);
                                return;
                            }
                        }
                        result.error("busy", "File export is unavailable", null);
                        return;
                    }
                    case "pick": {
                        ActivityPluginBinding activityPluginBinding = activityBinding;
                        Activity activity = activityPluginBinding != null ? activityPluginBinding.getActivity() : null;
                        // pick is refused while a pick or capture Result is waiting or an import
                        // picker is open.
                        if (activity != null && pickResult == null) {
                            MatrixImportManager imports3 = matrixImports;
                            if (imports3 == null) {
                                Equality.throwUninitialized("matrixImports");
                                throw null;
                            }
                            if (imports3.pending == null) {
                                String kind = (String) call.argument("kind");
                                if (kind == null) {
                                    kind = "file";
                                }
                                if (!Arrays.asList(new String[]{"file", "image", "video"}).contains(kind)) {
                                    result.error("selection", "Invalid selection type", null);
                                    return;
                                }
                                // pickKind must be set before launch, because onActivityResult
                                // reads it to choose the ReadTask limit.
                                pickKind = kind;
                                pickResult = result;
                                try {
                                    // media kinds use the system photo picker where it exists
                                    boolean photoPicker = !kind.equals("file") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
                                    Intent intent = new Intent(photoPicker ? "android.provider.action.PICK_IMAGES" : "android.intent.action.OPEN_DOCUMENT");
                                    if (!photoPicker) {
                                        intent.addCategory("android.intent.category.OPENABLE");
                                    }
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.setType(kind.equals("file") ? "*/*" : kind.concat("/*"));
                                    activity.startActivityForResult(intent, pickRequestCode);
                                    return;
                                } catch (Exception unused) {
                                    pickResult = null;
                                    result.error("picker", "Cannot open file picker", null);
                                    return;
                                }
                            }
                        }
                        result.error("busy", "File picker is unavailable", null);
                        return;
                    }
                    case "write": {
                        NamedPayload pending = pendingWrite;
                        byte[] bytes = (byte[]) call.argument("bytes");
                        if (pending != null && Equality.areEqual(pending.first, call.argument("id")) && bytes != null) {
                            // Cleared before queuing, so a second write or discard with the same
                            // id is rejected. DispatchRunnable3 kind 4 owns the bytes and the Result.
                            pendingWrite = null;
                            executor.execute(new DispatchRunnable3(this, pending, bytes, result, 4));
                            return;
                        }
                        // On a missing selection or mismatched id the bytes are wiped here, since
                        // no task receives them.
                        if (bytes != null) {
                            Arrays.fill(bytes, 0, bytes.length, (byte) 0);
                        }
                        result.error("selection", "Save selection expired", null);
                        return;
                    }
                    case "capture": {
                        ActivityPluginBinding activityPluginBinding = activityBinding;
                        Activity activity = activityPluginBinding != null ? activityPluginBinding.getActivity() : null;
                        if (activity != null && pickResult == null) {
                            MatrixImportManager imports4 = matrixImports;
                            if (imports4 == null) {
                                Equality.throwUninitialized("matrixImports");
                                throw null;
                            }
                            if (imports4.pending == null) {
                                // Only kind "image" is accepted; the capture is always returned as
                                // a JPEG named "photo.jpg".
                                if (!Equality.areEqual(call.argument("kind"), "image")) {
                                    result.error("selection", "Camera requires image selection", null);
                                    return;
                                }
                                // A fresh UUID keys the registry slot; the camera activity
                                // receives it as the "captureId" extra.
                                String registryKey = UUID.randomUUID().toString();
                                captureId = registryKey;
                                pickResult = result;
                                CaptureStore store = MemoryCameraActivity.captureRegistry;
                                synchronized (store) {
                                    // Any photo left in the shared registry is wiped before the
                                    // slot is claimed, under the same lock onActivityResult uses
                                    // to take the bytes.
                                    byte[] previous = (byte[]) store.data;
                                    if (previous != null) {
                                        Arrays.fill(previous, 0, previous.length, (byte) 0);
                                    }
                                    store.data = null;
                                    store.currentId = registryKey;
                                }
                                try {
                                    activity.startActivityForResult(new Intent(activity, MemoryCameraActivity.class)
                                            .putExtra("captureId", registryKey), captureRequestCode);
                                    return;
                                } catch (Exception unused) {
                                    // Launch failure frees the registry slot and both fields, so
                                    // pick and capture become available again.
                                    MemoryCameraActivity.captureRegistry.release(registryKey);
                                    captureId = null;
                                    pickResult = null;
                                    result.error("camera", "Cannot open camera", null);
                                    return;
                                }
                            }
                        }
                        result.error("busy", "Camera is unavailable", null);
                        return;
                    }
                    case "discard": {
                        NamedPayload pending = pendingWrite;
                        // A missing or mismatched id leaves pendingWrite as it was, and the call
                        // succeeds either way.
                        if (pending != null && Equality.areEqual(pending.first, call.argument("id"))) {
                            pendingWrite = null;
                            executor.execute(new DiscardTask(this, pending, 0));
                        }
                        result.success(null);
                        return;
                    }
                    default:
                        break;
                }
            }
            result.notImplemented();
        } else {
            // The import picker needs an activity, no waiting import request and a false
            // busyProvider.
            Activity activity = (Activity) imports.activityProvider.get();
            String requestId = (String) call.argument("id");
            String kind = (String) call.argument("kind");
            if (activity == null || imports.pending != null || (Boolean) imports.busyProvider.get()) {
                result.error("busy", "File picker is unavailable", null);
            } else if (requestId == null || requestId.length() == 0 || requestId.length() > 100
                    || !Arrays.asList(new String[]{"audio", "file", "music"}).contains(kind)) {
                result.error("selection", "Invalid selection type", null);
            } else {
                // pending is set before launch, so it blocks pick, capture, choose and another
                // matrixPick; a launch failure clears it.
                imports.pending = new PendingStreamRequest(requestId, kind, result);
                try {
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType(kind.equals("file") ? "*/*" : "audio/*");
                    activity.startActivityForResult(intent, 48735);
                } catch (Exception unused3) {
                    imports.pending = null;
                    result.error("picker", "Cannot open file picker", null);
                }
            }
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // Same registration as onAttachedToActivity, applied to the activity recreated after a
        // configuration change.
        activityBinding = binding;
        binding.addActivityResultListener(this);
    }
}
