// Stand-in for Media3's AudioAttributes (androidx.media3.common.AudioAttributes), called here under the name
// PlaybackAttributes.
package unnamed;

import android.media.AudioAttributes;

public final class PlaybackAttributes {
    public final int contentType;
    public final int usage;

    public PlaybackAttributes(int contentType, int usage) {
        this.contentType = contentType;
        this.usage = usage;
    }

    public AudioAttributes getPlatformAttributes() {
        return new AudioAttributes.Builder().setContentType(contentType).setUsage(usage).build();
    }
}
