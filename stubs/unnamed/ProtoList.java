// Stand-in for protobuf-lite's Internal.ProtobufList, called here under the names ProtoList and GrowableList.
package unnamed;

import java.util.List;

public interface ProtoList extends List {
    /** A mutable copy with room for capacity elements; a capacity below size fails. */
    ProtoList mutableCopyWithCapacity(int capacity);
}
