/*
 * Full-screen incoming-call prompt shown over the lock screen for a Matrix call, with its whole
 * view tree built in code. onCreate accepts the launch only with a parsable event pointer, an
 * expiry less than two minutes ahead and a 64-character lowercase hex call key, and otherwise
 * finishes at once. A valid instance publishes itself through activeInstance and posts
 * timeoutRunnable to fire when the call expires. showAfterKeyguard and openMainAndFinish recheck
 * the expiry and, while the call is still live, hand the pointer on to MainActivity and finish.
 */
package com.galdavia.galdavia_app;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdavia.galdavia_app.cn.R;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.CallButtonListener;
import unnamed.CallDismissTask;
import unnamed.ErrorResult;
import unnamed.KeyguardDismissCallback;
import unnamed.MatrixNotifier;

public final class MatrixIncomingCallActivity extends Activity {
    /**
     * Weak so a static reference never keeps a finished activity alive; it only points at an
     * instance that passed validation in onCreate.
     */
    public static WeakReference<MatrixIncomingCallActivity> activeInstance = new WeakReference<>(null);

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CallDismissTask timeoutRunnable = new CallDismissTask(this, 0);
    public String pointer;
    public long expiresMs;
    public String callKey;

    /**
     * Sizes are in dp scaled by density: at density 2.0 the 12 dp vertical padding becomes 24 px.
     */
    public static final TextView createTextLabel(MatrixIncomingCallActivity activity, float density, String text, float textSize) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextSize(textSize);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.rgb(31, 45, 40));
        label.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        return label;
    }

    public static void showAfterKeyguard(MatrixIncomingCallActivity activity) {
        // Rechecked because time has passed since onCreate; an expired call just closes the
        // prompt.
        Long remaining = remainingMs(
                activity.expiresMs,
                System.currentTimeMillis(),
                120000L
        );
        if (remaining == null) {
            activity.finish();
            return;
        }
        KeyguardManager keyguard =
                (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        // Below API 26 a locked keyguard leaves the prompt on screen with no further action; an
        // unlocked device goes straight to MainActivity.
        if (keyguard.isKeyguardLocked()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                keyguard.requestDismissKeyguard(
                        activity,
                        new KeyguardDismissCallback(activity)
                );
            }
        } else {
            activity.openMainAndFinish();
        }
    }

    // Time left until the call expires, or null when it has expired or lies beyond maxMs.
    private static Long remainingMs(long expiresMs, long nowMs, long maxMs) {
        if (nowMs < 0L || expiresMs <= nowMs || maxMs <= 0L) return null;
        // Example: expiresMs 1,000,090,000 and nowMs 1,000,000,000 give 90,000; an expiry 150,000
        // ms away exceeds maxMs 120,000 and yields null.
        long remaining = expiresMs - nowMs;
        if (remaining < 1L || remaining > maxMs) return null;
        return Math.min(remaining, maxMs);
    }

    public final void openMainAndFinish() {
        // A finishing activity counts as expired, so MainActivity is not launched a second time.
        Long remaining = isFinishing()
                ? null
                : remainingMs(
                expiresMs,
                System.currentTimeMillis(),
                120000L
        );
        if (remaining == null) {
            finish();
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity at the top of its task, so the
        // pointer arrives through its onNewIntent.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
        );
        // The re-encoded pointer is sent, and MainActivity encodes it once more before forwarding
        // it.
        intent.putExtra("matrix_event_pointer", pointer);
        startActivity(intent);
        finish();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object parsed;
        try {
            String raw = getIntent().getStringExtra("matrix_event_pointer");
            // A missing extra becomes an empty string, which JSONObject rejects, so pointer ends
            // up null and the activity finishes.
            parsed = MatrixNotifier.encodeEventPointer(new JSONObject(raw == null ? "" : raw));
        } catch (Throwable throwable) {
            parsed = new ErrorResult(throwable);
        }
        pointer = (String) (parsed instanceof ErrorResult ? null : parsed);
        // The default of 0 lies in the past, so remainingMs returns null and the launch is
        // refused.
        expiresMs = getIntent().getLongExtra("call_expires_ms", 0L);
        callKey = getIntent().getStringExtra("call_key");
        Long delay = remainingMs(
                expiresMs,
                System.currentTimeMillis(),
                120000L
        );
        // The key must be exactly 64 lowercase hex characters; uppercase or shorter keys are
        // refused.
        if (pointer == null || delay == null
                || callKey == null
                || !Pattern.compile("^[a-f0-9]{64}$").matcher(callKey).matches()) {
            finish();
            return;
        }
        activeInstance = new WeakReference<>(this);
        // API 27 added activity-level lock-screen methods; older versions need the equivalent
        // window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            );
        }
        float density = getResources().getDisplayMetrics().density;
        LinearLayout surface = new LinearLayout(this);
        surface.setOrientation(LinearLayout.VERTICAL);
        surface.setGravity(Gravity.CENTER);
        int padding = (int) (24 * density);
        surface.setPadding((int) (28 * density), padding, (int) (28 * density), padding);
        surface.setBackgroundColor(Color.rgb(245, 247, 246));

        ImageView icon = new ImageView(this);
        icon.setImageResource(R.mipmap.ic_launcher);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (88 * density), (int) (88 * density));
        iconParams.bottomMargin = (int) (24 * density);
        surface.addView(icon, iconParams);
        surface.addView(createTextLabel(this, density, "狗头来电", 30.0f));
        surface.addView(createTextLabel(this, density, "加密语音或视频通话", 18.0f));
        surface.addView(createTextLabel(this, density, "解锁后查看并接听", 15.0f));
        Button open = new Button(this);
        open.setText("打开接听");
        open.setTextColor(Color.WHITE);
        open.setBackgroundTintList(ColorStateList.valueOf(Color.rgb(8, 127, 91)));
        open.setOnClickListener(new CallButtonListener(0, this));
        LinearLayout.LayoutParams openParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (56 * density));
        openParams.topMargin = (int) (40 * density);
        surface.addView(open, openParams);
        Button dismiss = new Button(this);
        dismiss.setText("关闭提醒");
        dismiss.setOnClickListener(new CallButtonListener(1, this));
        LinearLayout.LayoutParams dismissParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (56 * density));
        dismissParams.topMargin = (int) (16 * density);
        surface.addView(dismiss, dismissParams);
        setContentView(surface);
        // Closes the prompt at expiry; remainingMs keeps the delay at or below 120,000 ms.
        handler.postDelayed(timeoutRunnable, delay);
    }

    @Override public void onDestroy() {
        // Cleared only if no newer instance has replaced this one.
        if (activeInstance.get() == this) activeInstance.clear();
        handler.removeCallbacks(timeoutRunnable);
        super.onDestroy();
    }
}
