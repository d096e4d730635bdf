// Stand-in for Media3's CueGroup (androidx.media3.common.text), called here under the name CueSet: the cues
// shown from one presentation time.
package unnamed;

import java.util.List;

public class CueSet {
    public final List cues;
    public final long presentationTimeUs;

    public CueSet(List cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
