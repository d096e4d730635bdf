// Stand-in for Media3's Timeline (androidx.media3.common.Timeline), called here under the name Timeline.
package unnamed;

public abstract class Timeline {
}
