// Stand-in for the Flutter video_player plugin's ExoPlayerEventListener (io.flutter.plugins.videoplayer):
// only the posted step that reports the player initialized.
package io.flutter.plugins.videoplayer;

public class ExoPlayerEventListener {
    public boolean initialized;

    public static void a(ExoPlayerEventListener listener) {
        listener.initialized = true;
    }
}
