/*
 * Job that processes one Matrix notification in a headless Flutter engine running the Dart
 * entrypoint matrixNotificationBackground, but only while no UI engine is cached as "main_engine".
 * onStartJob validates the job extras, takes ownership of the notification scope through
 * NotificationAccessGate, records the job state, arms a 95-second timeout and wires the background
 * channel to a NotificationCallHandler holding the session and pointer. finishJob is the single
 * exit: it may renew ownership, then clears the state, releases the pending lock, destroys the
 * engine and reports jobFinished. isEngineNeeded is the shared test for whether the job is still
 * live.
 */
package com.galdavia.galdavia_app;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BarcodeScanTask;
import unnamed.DispatchRunnable;
import unnamed.Equality;
import unnamed.ErrorResult;
import unnamed.MatrixNotifier;
import unnamed.NotificationAccessGate;
import unnamed.NotificationCallHandler;
import unnamed.PendingSession;

public final class MatrixNotificationBackgroundService extends JobService {
    public FlutterEngine backgroundEngine;
    public JobParameters jobParams;
    public PendingSession session;
    public boolean finished;
    public String payload;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable timeoutTask = new DispatchRunnable(14, this);
    /**
     * Points at the service while a job runs; finishJob clears it only if it still refers to this
     * instance.
     */
    public static MatrixNotificationBackgroundService activeInstance;

    @Override public boolean onStartJob(JobParameters params) {
        // Only one job at a time: a start while jobParams is set is refused.
        if (jobParams != null) return false;
        String eventId = params.getExtras().getString("pointer");
        if (eventId == null) return false;
        Object encoded;
        try {
            encoded = MatrixNotifier.encodeEventPointer(new JSONObject(eventId));
        } catch (Throwable throwable) {
            encoded = new ErrorResult(throwable);
        }
        String pointer = (String) (encoded instanceof ErrorResult ? null : encoded);
        if (pointer == null) return false;
        // elapsedRealtime restarts at boot, so received_elapsed is only comparable when the job
        // runs in the same boot it was recorded in; a missing boot count reads as -1 and refuses
        // the job.
        int bootCount = Settings.Global.getInt(
                getContentResolver(),
                Settings.Global.BOOT_COUNT,
                -1
        );
        // Example: received_elapsed 50,000 and now 170,000 give an age of 120,000, which passes;
        // now 170,001 gives 120,001, which is refused.
        long ageMs = SystemClock.elapsedRealtime()
                - params.getExtras().getLong("received_elapsed", -1L);
        if (bootCount < 0 || bootCount
                != params.getExtras().getInt("received_boot", -1)
                || ageMs < 0
                || ageMs >= 120001L
                || FlutterEngineCache.getInstance().get("main_engine") != null) {
            return false;
        }
        String scope;
        try {
            scope = new JSONObject(pointer).getString("scope");
        } catch (JSONException e) {
            // A pointer without a scope throws out of onStartJob instead of returning false.
            throw rethrow(e);
        }
        Object requested;
        try {
            // The ownership deadline is received_elapsed plus 120,000 ms, on the same
            // elapsed-realtime clock as the age check.
            requested = NotificationAccessGate.requestOwnershipDefault(
                    NotificationAccessGate.INSTANCE,
                    this,
                    scope,
                    params.getExtras().getLong("received_elapsed", -1L)
                            + 120000L,
                    false,
                    8,
                    null
            );
        } catch (Throwable throwable) {
            requested = new ErrorResult(throwable);
        }
        PendingSession pending = (PendingSession) (requested instanceof ErrorResult ? null : requested);
        if (pending == null) return false;
        // State is assigned only once ownership is held, so every earlier return leaves the
        // service idle.
        jobParams = params;
        session = pending;
        this.payload = pointer;
        finished = false;
        activeInstance = this;
        handler.postDelayed(timeoutTask, 95_000L);
        try {
            FlutterLoader loader = FlutterInjector.instance().flutterLoader();
            loader.startInitialization(getApplicationContext());
            // The loader must be initialized before the engine is built and before
            // findAppBundlePath is read.
            loader.ensureInitializationComplete(getApplicationContext(), null);
            backgroundEngine = new FlutterEngine(getApplicationContext());
            new MethodChannel(
                    backgroundEngine.getDartExecutor().getBinaryMessenger(),
                    "com.galdavia.galdavia_app/matrix_notification_background"
            ).setMethodCallHandler(
                    new NotificationCallHandler(this, pending, pointer)
            );
            backgroundEngine.getDartExecutor().executeDartEntrypoint(
                    new DartExecutor.DartEntrypoint(
                            loader.findAppBundlePath(),
                            "matrixNotificationBackground"
                    )
            );
            // True tells the scheduler that work continues until finishJob calls jobFinished.
            return true;
        } catch (Exception ignored) {
            // finishJob has already called jobFinished here, so returning true leaves no job
            // hanging.
            finishJob(false, null, null, null);
            return true;
        }
    }

    @Override public boolean onStopJob(JobParameters params) {
        finishJob(false, null, null, null);
        return false;
    }

    @Override public void onDestroy() {
        finishJob(false, null, null, null);
        super.onDestroy();
    }

    /**
     * True only while a job is active, unfinished and unexpired on the elapsed-realtime clock, no
     * UI engine is cached and the gate confirms ownership; a gate error counts as not owned.
     */
    public final boolean isEngineNeeded() {
        if (session == null
                || finished
                || jobParams == null
                || SystemClock.elapsedRealtime() >= session.expiresMs
                || FlutterEngineCache.getInstance().get("main_engine") != null) {
            return false;
        }
        Object owned;
        try {
            owned = NotificationAccessGate.INSTANCE.hasValidOwnership(
                    this,
                    session
            );
        } catch (Throwable throwable) {
            owned = new ErrorResult(throwable);
        }
        return (Boolean) (owned instanceof ErrorResult ? Boolean.FALSE : owned);
    }

    public final void finishJob(
            boolean keepOwnershipRenewal,
            Long remaining,
            String originServer,
            String action
    ) {
        JobParameters parameters = jobParams;
        if (parameters == null) return;
        PendingSession pending = session;
        String pointer = payload;
        if (keepOwnershipRenewal
                && isEngineNeeded()
                && isEngineNeeded()
                && pending != null
                && pointer != null) {
            // Any failure in parsing or renewal is swallowed so the cleanup below always runs.
            try {
                JSONObject json = new JSONObject(pointer);
                // Renewal needs the pointer's scope to match the session; a remaining value also
                // needs originServer to pass MatrixNotifier.isSha256Hex, and an action must pass
                // it too with no remaining value, so remaining and action never go together.
                if (Equality.areEqual(
                        json.getString("scope"),
                        pending.scope
                ) && (remaining == null || MatrixNotifier.isSha256Hex(originServer))
                        && (action == null
                        || (MatrixNotifier.isSha256Hex(action)
                        && remaining == null))) {
                    NotificationAccessGate.INSTANCE.tryRenew(
                            this,
                            pending,
                            new BarcodeScanTask(
                                    action,
                                    this,
                                    json,
                                    remaining,
                                    originServer
                            )
                    );
                }
            } catch (Throwable ignored) {
            }
        }
        // State is cleared before the lock is released and the engine destroyed, so any re-entrant
        // finishJob from those calls returns at the jobParams check.
        finished = true;
        jobParams = null;
        session = null;
        payload = null;
        handler.removeCallbacks(timeoutTask);
        if (activeInstance == this) activeInstance = null;
        if (pending != null) {
            try {
                NotificationAccessGate.INSTANCE.clearPendingLocked(
                        this,
                        pending
                );
            } catch (Throwable ignored) {
            }
        }
        if (backgroundEngine != null) backgroundEngine.destroy();
        backgroundEngine = null;
        // False: the finished job is not rescheduled.
        jobFinished(parameters, false);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original checked exception propagates
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
