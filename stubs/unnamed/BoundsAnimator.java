// Stand-in for the animator type a BoundsProvider creates, called here under the name BoundsAnimator.
package unnamed;

public interface BoundsAnimator {
}
