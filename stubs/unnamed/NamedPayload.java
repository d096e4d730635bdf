// Stand-in for Kotlin's Pair (kotlin.Pair), called here under the names NamedPayload, ExportArgs,
// ValuePair and yk1.
package unnamed;

import java.io.Serializable;

public final class NamedPayload implements Serializable {
    public final Object first;
    public final Object second;

    public NamedPayload(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object o) {
        return o instanceof NamedPayload && Equality.areEqual(first, ((NamedPayload) o).first)
                && Equality.areEqual(second, ((NamedPayload) o).second);
    }

    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
