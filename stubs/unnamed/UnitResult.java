// Stand-in for Kotlin's Unit (kotlin.Unit), called here under the names UnitResult, UnitValue and yh2.
package unnamed;

public final class UnitResult {
    public static final UnitResult INSTANCE = new UnitResult();

    public String toString() {
        return "kotlin.Unit";
    }
}
