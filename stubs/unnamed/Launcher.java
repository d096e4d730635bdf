// Stand-in for flutter-webrtc's AudioSwitchManager, called here under the name Launcher: DispatchRunnable2
// kind 17 makes its audio engine once and starts it once.
package unnamed;

import android.content.Context;

public class Launcher {
    public final Context context;
    public AudioEngine engine;
    public boolean started;

    public Launcher(Context context) {
        this.context = context;
    }

    public static void attach(AudioEngine engine, Target target) {
        target.engine = engine;
    }
}
