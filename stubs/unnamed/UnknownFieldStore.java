// Stand-in for protobuf-lite's UnknownFieldSetLite, called here under the name UnknownFieldStore: the
// fields a message did not know, as parallel tag and value arrays.
package unnamed;

import java.util.Arrays;

public final class UnknownFieldStore {
    public static final UnknownFieldStore EMPTY = new UnknownFieldStore(0, new int[0], new Object[0], false);
    public int count;
    public int[] tags;
    public Object[] objects;
    public boolean mutable;

    public UnknownFieldStore(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    public void addField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            int length = count < 4 ? 8 : count * 2;
            tags = Arrays.copyOf(tags, length);
            objects = Arrays.copyOf(objects, length);
        }
        tags[count] = tag;
        objects[count++] = value;
    }
}
