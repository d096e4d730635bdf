// Stand-in for the listener lambda of Media3's DefaultAudioSink track release, called here under the
// name PostTask.
package unnamed;

public final class PostTask implements Runnable {
    public final Object target;

    public PostTask(int kind, Object target) {
        this.target = target;
    }

    /** Kind 8 tells the release listener that the audio track is gone. */
    @Override
    public void run() {
        ((ReleaseListener) target).onAudioTrackReleased();
    }
}
