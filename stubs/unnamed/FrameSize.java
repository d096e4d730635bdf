// Stand-in for Media3's VideoSize (androidx.media3.common.VideoSize), called here under the name FrameSize.
package unnamed;

public final class FrameSize {
    public FrameSize(int width, int height) {
    }
}
