// Stand-in for a sample with an index and a weight (MultiKeyComparator kinds 15 and 16).
package unnamed;

public final class WeightedSample {
    public final int index;
    public final float weight;

    public WeightedSample(int index, float weight) {
        this.index = index;
        this.weight = weight;
    }
}
