// Stand-in for ExoPlayerImpl's video-size-changed event lambda, called here under the name FrameSizeEvent.
package unnamed;

public final class FrameSizeEvent implements PlayerState.Event {
    public final FrameSize size;

    public FrameSizeEvent(FrameSize size) {
        this.size = size;
    }

    @Override
    public void invoke(PlayerState.Listener listener) {
        listener.onVideoSizeChanged(size);
    }
}
