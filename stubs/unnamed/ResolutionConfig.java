// Stand-in for CameraX's ResolutionSelector, called here under the name ResolutionConfig.
package unnamed;

public final class ResolutionConfig {
    public ResolutionConfig(RatioStrategy ratioStrategy, TargetSize size) {
    }
}
