// Stand-in for CameraX's AspectRatioStrategy, called here under the name RatioStrategy.
package unnamed;

public final class RatioStrategy {
    /**
     * 4:3 preferred (ratio 0), falling back to whatever ratio fits best (rule 1).
     */
    public static final RatioStrategy fallback = new RatioStrategy(0, 1);

    public RatioStrategy(int ratio, int fallbackRule) {
    }
}
