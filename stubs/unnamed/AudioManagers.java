// Stand-in for Media3's AudioManagerCompat.getAudioManager, called here under the name AudioManagers.
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class AudioManagers {
    public static AudioManager get(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
