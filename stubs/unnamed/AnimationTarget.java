// Stand-in for an unidentified library's animated view, called here under the name AnimationTarget.
package unnamed;

public interface AnimationTarget {
    void playAnimation(int index);
}
