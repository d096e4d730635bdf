/*
 * Value object holding a zoom ratio with its minimum and maximum; equality, hash and string form
 * use only those three floats, never cachedValue.
 */
package unnamed;

public final class ZoomValue {
    public Float cachedValue;
    public final float zoomRatio;
    public final float minZoomRatio;
    public final float maxZoomRatio;

    public ZoomValue(float zoomRatio, float minZoomRatio, float maxZoomRatio) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
    }

    /**
     * Returns zoomRatio as stored; nothing here clamps it to the bounds.
     */
    public final float component1() {
        return this.zoomRatio;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZoomValue)) {
            return false;
        }
        ZoomValue that = (ZoomValue) other;
        // Float.compare makes NaN equal to NaN and tells 0.0 apart from -0.0.
        if (Float.compare(this.zoomRatio, that.zoomRatio) != 0 || Float.compare(this.minZoomRatio, that.minZoomRatio) != 0 || Float.compare(this.maxZoomRatio, that.maxZoomRatio) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as (hash(zoomRatio)*31 + hash(minZoomRatio))*31 + hash(maxZoomRatio).
        return Float.hashCode(this.maxZoomRatio) + ((Float.hashCode(this.minZoomRatio) + (Float.hashCode(this.zoomRatio) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ZoomValue(zoomRatio=" + this.zoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ')';
    }
}
