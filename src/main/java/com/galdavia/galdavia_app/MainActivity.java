/*
 * Main Flutter host: configureFlutterEngine registers the native plugins, caches the engine as
 * "main_engine" and binds the elapsed-clock and push method channels, while onNewIntent turns
 * notification extras into calls on the push channel. MatrixNotificationBackgroundService checks
 * the cache entry and stands down while this activity owns an engine; onDestroy removes the entry
 * again. onResume and onPause raise and lower MatrixNotifier.fullScreenBlocked, so it is true only
 * while the activity is in the foreground.
 */
package com.galdavia.galdavia_app;

import android.content.Intent;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Collections;

import org.json.JSONObject;

import unnamed.AudioRoutePlugin;
import unnamed.CallInviteTapCallback;
import unnamed.ConversationTapCallback;
import unnamed.ErrorResult;
import unnamed.FilePickerPlugin;
import unnamed.MatrixNotifier;
import unnamed.MatrixTapCallback;
import unnamed.MusicPlugin;
import unnamed.NotificationMethodHandler;
import unnamed.NotificationPlugin;
import unnamed.ScreenCapturePlugin;
import unnamed.VideoThumbnailPlugin;

public final class MainActivity extends FlutterActivity {
    public static final int DEFAULT_VALUE = 0;
    public Intent storedIntent;
    public long storedTime;
    public final String pushChannelName = "com.galdavia.galdavia_app/push";

    @Override public void configureFlutterEngine(FlutterEngine engine) {
        super.configureFlutterEngine(engine);
        engine.getPlugins().add(new NotificationPlugin());
        // Cached right after the first plugin is added; while this entry exists the background job
        // refuses to start and skips any ownership renewal.
        FlutterEngineCache.getInstance().put("main_engine", engine);
        engine.getPlugins().add(new VideoThumbnailPlugin());
        engine.getPlugins().add(new FilePickerPlugin());
        engine.getPlugins().add(new ScreenCapturePlugin());
        engine.getPlugins().add(new MusicPlugin());
        engine.getPlugins().add(new AudioRoutePlugin());
        MethodChannel elapsed = new MethodChannel(
                engine.getDartExecutor().getBinaryMessenger(),
                "com.galdavia.galdavia_app/elapsed_clock"
        );
        elapsed.setMethodCallHandler(new NotificationMethodHandler(this, 0));
        MethodChannel push = new MethodChannel(
                engine.getDartExecutor().getBinaryMessenger(), pushChannelName);
        // Same handler type as the elapsed-clock channel, built with 1 instead of 0.
        push.setMethodCallHandler(new NotificationMethodHandler(this, 1));
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the launch intent so a later getIntent sees this tap rather than the one the
        // activity started with.
        setIntent(intent);
        FlutterEngine engine = getFlutterEngine();
        // Without an attached engine and messenger the tap is dropped; nothing is queued for
        // later.
        if (engine == null) return;
        DartExecutor executor = engine.getDartExecutor();
        if (executor == null) return;
        BinaryMessenger messenger = executor.getBinaryMessenger();
        if (messenger == null) return;
        MethodChannel push = new MethodChannel(
                messenger,
                pushChannelName
        );
        // A Matrix event pointer wins over conversation_id: when both are present only
        // onMatrixNotificationTap is sent.
        String matrixEvent = intent.getStringExtra("matrix_event_pointer");
        if (matrixEvent != null) {
            Object result;
            try {
                result = MatrixNotifier.encodeEventPointer(new JSONObject(matrixEvent));
            } catch (Throwable throwable) {
                result = new ErrorResult(throwable);
            }
            String encoded = (String) (result instanceof ErrorResult ? null : result);
            // An unparsable pointer is removed from the intent instead of being forwarded to Dart.
            if (encoded == null) {
                intent.removeExtra("matrix_event_pointer");
            } else {
                push.invokeMethod("onMatrixNotificationTap", encoded, new MatrixTapCallback(intent, matrixEvent));
            }
        } else {
            String conversationId =
                    intent.getStringExtra("conversation_id");
            if (conversationId != null) {
                push.invokeMethod(
                        "onNotificationTap",
                        conversationId,
                        new ConversationTapCallback(intent, conversationId)
                );
            }
        }
        // Checked independently of the branches above, so one intent can produce both a message
        // tap and a call tap; Dart receives only {pending: true}, never the caller id.
        if (intent.getBooleanExtra("call_invite_pending", false)
                || intent.hasExtra("call_invite_caller_id")) {
            push.invokeMethod("onCallNotificationTap",
                    Collections.singletonMap("pending", true),
                    new CallInviteTapCallback(intent));
        }
    }

    @Override public void onResume() {
        super.onResume();
        MatrixNotifier.fullScreenBlocked = true;
    }
    @Override public void onPause() {
        MatrixNotifier.fullScreenBlocked = false;
        super.onPause();
    }
    @Override public void onDestroy() {
        // The engine dies with the activity, so background notification jobs may run again.
        FlutterEngineCache.getInstance().put("main_engine", null);
        super.onDestroy();
    }
}
