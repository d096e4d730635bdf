/*
 * Shared predicate over sidecar display features: invoke casts its argument and returns true when
 * the feature's bounding rectangle has a left of 0 or a top of 0.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class FoldingFeatureFilter extends ArityFunction implements ErrorReporter3 {
    public static final FoldingFeatureFilter INSTANCE = new FoldingFeatureFilter(1);

    @Override
    public final Object invoke(Object obj) {
        return startsAtEdge((SidecarDisplayFeature) obj);
    }

    // a feature must start at the left or the top edge
    public final Boolean startsAtEdge(SidecarDisplayFeature sidecarDisplayFeature) {
        return sidecarDisplayFeature.getRect().left == 0 || sidecarDisplayFeature.getRect().top == 0;
    }

    public FoldingFeatureFilter(int i) {
        super(i);
    }
}
