// Stand-in for the lambda Media3's video EventDispatcher posts, called here under the name VideoEventDispatcher.
package unnamed;

public final class VideoEventDispatcher {
    /** The VideoOutput whose listener hears the event. */
    public final Object owner;

    public VideoEventDispatcher(Object owner) {
        this.owner = owner;
    }
}
