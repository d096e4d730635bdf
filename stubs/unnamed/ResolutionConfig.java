// Stand-in for CameraX's ResolutionSelector, called here under the name ResolutionConfig.
package unnamed;

public final class ResolutionConfig {
    public final RatioStrategy ratioStrategy;
    public final TargetSize size;

    public ResolutionConfig(RatioStrategy ratioStrategy, TargetSize size) {
        this.ratioStrategy = ratioStrategy;
        this.size = size;
    }
}
