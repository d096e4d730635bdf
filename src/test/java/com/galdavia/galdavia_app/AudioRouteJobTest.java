/*
 * Checks under Robolectric that the audio route channel's "start" call lists the available
 * communication devices, selects the wired headset as the communication device and switches the
 * audio mode to in-communication. It also checks that "stop" answers null and puts the mode back
 * to normal.
 */
package com.galdavia.galdavia_app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

/** The audio route plugin routes call audio to the preferred device. */
@RunWith(RobolectricTestRunner.class)
public class AudioRouteJobTest {
    static final String CHANNEL = "com.galdavia/audio_route";
    final DartSide reply = new DartSide();
    final List<Object> replies = reply.replies;

    /**
     * Builds a device of the given type with Robolectric's builder, so the shadow AudioManager can
     * offer it as an available communication device.
     */
    static AudioDeviceInfo device(int type) {
        return AudioDeviceInfoBuilder.newBuilder().setType(type).build();
    }

    @Test public void startAndStop() {
        MainActivity activity = DartSide.start(null).get();
        AudioManager audio = activity.getSystemService(AudioManager.class);
        shadowOf(audio).setAvailableCommunicationDevices(Arrays.asList(device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER),
                device(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE), device(AudioDeviceInfo.TYPE_WIRED_HEADSET)));
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();

        dart.callFromDart(CHANNEL, "start", null, reply);
        // The names come back in a different order from the list given to the shadow. The wired
        // headset is first and is also the selected device.
        assertEquals(Map.of("devices", Arrays.asList("Wired Headset", "Earpiece", "Speakerphone"), "selected", "Wired Headset"), replies.get(0));
        assertEquals(AudioDeviceInfo.TYPE_WIRED_HEADSET, audio.getCommunicationDevice().getType());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());

        dart.callFromDart(CHANNEL, "stop", null, reply);
        assertNull(replies.get(1));
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }
}
