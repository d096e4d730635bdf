// Stand-in for Media3's Player.Listener (androidx.media3.common), called here under the name PlayerCallback.
package unnamed;

import java.util.List;

public interface PlayerCallback {
    default void onMediaMetadataChanged(MediaInfo mediaMetadata) {}

    default void onAudioAttributesChanged(AudioAttrs audioAttributes) {}

    default void onCues(CueSet cueGroup) {}

    default void onCues(List cues) {}

    default void onMetadata(MetadataEntries metadata) {}
}
