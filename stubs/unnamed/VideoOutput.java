// Stand-in for Media3's VideoRendererEventListener.EventDispatcher fields, called here under the name VideoOutput.
package unnamed;

public class VideoOutput {
    public Listener listener;

    /** Media3's VideoRendererEventListener. */
    public interface Listener {
        void onVideoSizeChanged(VideoDimensions size);
    }
}
