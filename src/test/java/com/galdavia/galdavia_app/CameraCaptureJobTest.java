/*
 * Drives "capture" on the file export channel from start to finish. MainActivity starts
 * MemoryCameraActivity for a result, and the test builds that activity from the captured intent
 * and presses its buttons. It then feeds the camera's result code back to MainActivity and reads
 * Dart's single answer. settle flushes the main looper and the camera's executor before each
 * assertion, so a shot is fully processed first. The one test runs in turn through a refused kind,
 * lens switching, retake, confirm, cancel and a denied permission.
 */
package com.galdavia.galdavia_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** "capture" opens MemoryCameraActivity on the camera stand-in and hands the confirmed photo to Dart. */
@RunWith(RobolectricTestRunner.class)
public class CameraCaptureJobTest {
    static final String CHANNEL = "com.galdavia/file_export";
    final DartSide reply = new DartSide();
    final List<Object> replies = reply.replies;
    MainActivity main;
    DartExecutor dart;
    Intent started;

    @Before public void start() {
        main = DartSide.start(null).get();
        dart = main.getFlutterEngine().getDartExecutor();
    }

    /** Dart asks for a capture; the host starts the camera screen the plugin asked for. */
    MemoryCameraActivity open() throws Exception {
        dart.callFromDart(CHANNEL, "capture", Map.of("kind", "image"), reply);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The started request must carry this request code and target MemoryCameraActivity. Its
        // intent is kept in started so close can send the result back for the same request.
        assertEquals(48733, request.requestCode);
        started = request.intent;
        assertEquals(MemoryCameraActivity.class.getName(), started.getComponent().getClassName());
        MemoryCameraActivity camera = Robolectric.buildActivity(MemoryCameraActivity.class, started).setup().get();
        settle(camera);
        return camera;
    }

    /**
     * Waiting on an empty task returns only after every task queued before it on the camera
     * executor has run. The looper is idled before and after that wait, so main-thread posts on
     * either side of the work are delivered.
     */
    void settle(MemoryCameraActivity camera) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        camera.executor.submit(() -> {}).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera screen closes and its result reaches MainActivity; returns Dart's answer. */
    Object close(MemoryCameraActivity camera) {
        assertTrue(camera.isFinishing());
        // The result goes back with the camera's own result code and no data intent. close then
        // expects exactly one reply and removes it, so each round starts with an empty list.
        shadowOf(main).receiveResult(started, shadowOf(camera).getResultCode(), null);
        assertEquals(1, replies.size());
        return replies.remove(0);
    }

    @Test public void shootFlipRetakeUseCancelAndRefusal() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Kind "file" is refused with the "selection" code, and no camera screen is started.
        dart.callFromDart(CHANNEL, "capture", Map.of("kind", "file"), reply);
        assertEquals(List.of("selection"), replies);
        replies.clear();
        MemoryCameraActivity camera = open();
        assertTrue(camera.shootButton.isEnabled());
        assertTrue(camera.switchButton.isEnabled());
        // The lens starts with facing 1 and the switch button turns it to 0. The retake further
        // down still shows 0, so the choice survives a shot.
        assertEquals(1, camera.imageCapture.lens.facing);
        camera.switchButton.performClick();
        assertEquals(0, camera.imageCapture.lens.facing);
        camera.shootButton.performClick();
        settle(camera);
        // After a shot, the photo and the confirm button are shown, the shoot button's label
        // changes and imageCapture is released. Pressing shoot again clears photoBytes, hides
        // confirm and rebuilds imageCapture.
        assertEquals(View.VISIBLE, camera.photoView.getVisibility());
        assertEquals(View.VISIBLE, camera.confirmButton.getVisibility());
        assertEquals("\u91cd\u62cd", camera.shootButton.getText().toString());
        assertNull(camera.imageCapture);
        camera.shootButton.performClick();
        assertNull(camera.photoBytes);
        assertEquals(View.GONE, camera.confirmButton.getVisibility());
        assertEquals(0, camera.imageCapture.lens.facing);
        camera.shootButton.performClick();
        settle(camera);
        // The photo is cloned before confirming because the plugins wipe the byte arrays they
        // answer with; DartSide likewise copies what it receives.
        byte[] photo = camera.photoBytes.clone();
        camera.confirmButton.performClick();
        Map<?, ?> answer = (Map<?, ?>) close(camera);
        assertEquals("photo.jpg", answer.get("name"));
        assertEquals("image/jpeg", answer.get("mime"));
        assertArrayEquals(photo, (byte[]) answer.get("bytes"));
        // The first two bytes, FF D8, are the JPEG start-of-image marker, which agrees with the
        // "image/jpeg" mime.
        assertEquals((byte) 0xFF, photo[0]);
        assertEquals((byte) 0xD8, photo[1]);
        // Once the photo is delivered, the static captureRegistry holds no data. A camera screen
        // rebuilt from the same intent finishes at once instead of showing the camera again.
        assertNull(MemoryCameraActivity.captureRegistry.data);
        assertTrue(Robolectric.buildActivity(MemoryCameraActivity.class, started).setup().get().isFinishing());

        camera = open();
        camera.shootButton.performClick();
        settle(camera);
        ((ViewGroup) camera.hintView.getParent()).getChildAt(0).performClick();
        assertNull(close(camera));

        // With the permission denied, the camera screen requests CAMERA itself. A grant result of
        // -1 (denied) leaves the shoot button disabled, imageCapture null and a hint shown, and
        // cancelling still answers null.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        camera = open();
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1});
        assertEquals("\u672a\u83b7\u5f97\u76f8\u673a\u6743\u9650\uff0c\u53ef\u53d6\u6d88\u8fd4\u56de", camera.hintView.getText().toString());
        assertFalse(camera.shootButton.isEnabled());
        assertNull(camera.imageCapture);
        ((ViewGroup) camera.hintView.getParent()).getChildAt(0).performClick();
        assertNull(close(camera));
    }
}
