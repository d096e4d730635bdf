/*
 * Value object that holds a non-null headset name, prints it after the prefix
 * BluetoothHeadset(name=, and bases equality and hash on the name alone, so two instances with
 * equal names are equal.
 */
package unnamed;

import java.util.Objects;

public final class HeadsetName extends HeadsetBase {
    public final String name;

    public HeadsetName(String name) {
        super();
        // Rejecting a null name here lets hashCode call name.hashCode() without a null check.
        Objects.requireNonNull(name);
        this.name = name;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndClose(new StringBuilder("BluetoothHeadset(name="), this.name, ')');
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeadsetName)) {
            return false;
        }
        HeadsetName headsetName = (HeadsetName) obj;
        if (!Equality.areEqual(getName(), headsetName.getName())) {
            return false;
        }
        return true;
    }
}
