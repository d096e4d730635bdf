package unnamed;

import android.graphics.Rect;

public interface BoundsProvider {
    c80 createAnimatorForPoint(hj2 triangle);

    c80 createAnimatorForScale(float scale, hj2 triangle);

    Rect getBounds();

    float getAlpha();

    float getScale();
}
