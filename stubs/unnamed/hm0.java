// Stand-in for the Media3 object that ProgressiveMediaSource hands each period after its continue-loading interval,
// called here hm0; only passed on.
package unnamed;

public final class hm0 {
}
