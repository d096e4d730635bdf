// Stand-in for Media3's AudioSink.Listener as DefaultAudioSink's asynchronous track release tells it,
// called here under the name ReleaseListener.
package unnamed;

public interface ReleaseListener {
    void onAudioTrackReleased();
}
