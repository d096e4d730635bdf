// Stand-in for a Media3 ForwardingTimeline subclass, called here jq1: kind 0 marks the wrapped timeline as a
// placeholder (ProgressiveMediaSource's timeline before the media is known).
package unnamed;

public final class jq1 extends oe2 {
    public final oe2 timeline;

    public jq1(oe2 timeline, int kind) {
        this.timeline = timeline;
    }
}
