/*
 * Immutable key of two strings and a KeyPart that works in hash maps, because equals and hashCode
 * both cover exactly the three fields.
 */
package unnamed;

import java.util.Objects;

public final class CompositeKey {
    public final String first;
    public final String second;
    public final KeyPart third;

    public CompositeKey(String first, String second, KeyPart third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        // Each field is compared by calling equals on this key's own value, so all three must be
        // non-null here.
        return this.first.equals(compositeKey.first) && this.second.equals(compositeKey.second) && this.third.equals(compositeKey.third);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.first, this.second, this.third);
    }
}
