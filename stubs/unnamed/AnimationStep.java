// Stand-in for an unidentified library's scheduled animation step, called here under the name AnimationStep.
package unnamed;

public final class AnimationStep {
    public final int index;

    public AnimationStep(int index) {
        this.index = index;
    }
}
