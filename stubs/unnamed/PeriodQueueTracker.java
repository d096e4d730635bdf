// Stand-in for Media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker, called here under the name
// PeriodQueueTracker (DispatchRunnable2 kind 24 is its queue update).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PeriodQueueTracker {
    public Payload queue = Payload.EMPTY;
    public Item playingPeriod;
    public Item readingPeriod;
    public Item currentPeriod;
    public final PeriodInfo period = new PeriodInfo();
    /** The timeline each tracked period belongs to. */
    public final Map<Item, MediaTimeline> timelines = new HashMap<>();

    /** The queued period the player is in now; with an empty queue, the playing period if it is that one. */
    public static Item findCurrentPeriod(PlayerHandle player, Payload queue, Item playingPeriod, PeriodInfo period) {
        Object uid = player.currentPeriodUid();
        for (Object item : queue) {
            if (Equality.areEqual(((Item) item).periodUid, uid)) {
                return (Item) item;
            }
        }
        if (queue.isEmpty() && playingPeriod != null && Equality.areEqual(playingPeriod.periodUid, uid)) {
            return playingPeriod;
        }
        return null;
    }

    public void updateTimelines(MediaTimeline timeline) {
        timelines.clear();
        for (Object item : queue) {
            timelines.put((Item) item, timeline);
        }
        for (Item item : new Item[]{playingPeriod, readingPeriod, currentPeriod}) {
            if (item != null) {
                timelines.put(item, timeline);
            }
        }
    }
}
