// Stand-in for Media3's CueGroup (androidx.media3.common.text), called here under the name CueSet: the cues
// shown from one presentation time.
package unnamed;

public class CueSet {
}
