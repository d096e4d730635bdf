// Stand-in for protobuf-lite's AbstractProtobufList, called here under the name CheckedMutableList: a list
// whose mutators call checkMutable first.
package unnamed;

import java.util.AbstractList;

public abstract class CheckedMutableList extends AbstractList implements ProtoList {
    public boolean isMutable;

    public CheckedMutableList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public final void checkMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
