// Stand-in for Media3's PlaylistTimeline (the playlist's child timelines end to end), called here under the name PlaylistTimeline.
package unnamed;

public final class PlaylistTimeline extends MediaTimeline {
    /** One per source holder of the playlist, in order. */
    public final MediaTimeline[] timelines;

    public PlaylistTimeline(MediaTimeline... timelines) {
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (MediaTimeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** Asks each child in turn. */
    @Override
    public PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
        for (MediaTimeline timeline : timelines) {
            if (timeline.getPeriodByUid(uid, period) != null) {
                return period;
            }
        }
        return null;
    }
}
