// Stand-in for Kotlin's NoWhenBranchMatchedException throw, called here under the name WhenBranches.
package unnamed;

public final class WhenBranches {
    public static void unmatched() {
        throw new IllegalStateException("No when branch matched.");
    }
}
