// Stand-in for a Media3 ForwardingTimeline subclass, called here under the name ForwardingTimeline: kind 0 marks the
// wrapped timeline as a placeholder (ProgressiveMediaSource's timeline before the media is known).
package unnamed;

public final class ForwardingTimeline extends Timeline {
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline, int kind) {
        this.timeline = timeline;
    }
}
