// Stand-in for an unidentified library's animation scheduler (TaskRunnable kind 14 plays a step on its target).
package unnamed;

public class AnimationScheduler {
    /** Null once the target is gone; a step then plays nowhere. */
    public AnimationTarget target;
}
