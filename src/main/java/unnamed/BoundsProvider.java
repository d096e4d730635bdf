/*
 * Reports bounds, alpha and scale, and builds BoundsAnimator objects from a Triangle, optionally
 * with a scale.
 */
package unnamed;

import android.graphics.Rect;

public interface BoundsProvider {
    BoundsAnimator createAnimatorForPoint(Triangle triangle);

    BoundsAnimator createAnimatorForScale(float scale, Triangle triangle);

    Rect getBounds();

    float getAlpha();

    float getScale();
}
