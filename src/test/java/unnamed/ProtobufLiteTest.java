package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

/** protobuf-lite: unknown fields, the encoded message info, the protobuf lists. */
public class ProtobufLiteTest {
    @Test public void parsesEveryWireTypeIntoUnknownFields() throws Exception {
        byte[] bytes = {0x08, (byte) 0x96, 0x01, 0x11, 1, 0, 0, 0, 0, 0, 0, 0, 0x1A, 2, 'h', 'i', 0x25, 7, 0, 0, 0,
                0x2B, 0x08, 0x01, 0x2C};
        ConfigMessage message = new ConfigMessage();
        UnknownFieldStore store = UnknownFieldsUtil.getUnknownFields(message);
        assertSame(store, message.unknownFields);
        ProtoReader reader = new ProtoReader(new CodedInput(bytes));
        while (reader.readTag() != Integer.MAX_VALUE && UnknownFieldsUtil.parseUnknownField(0, reader, store)) {
        }
        assertEquals(5, store.count);
        assertArrayEquals(new int[] {8, 17, 26, 37, 43}, Arrays.copyOf(store.tags, 5));
        assertEquals(150L, store.objects[0]);
        assertEquals(1L, store.objects[1]);
        assertEquals(new ByteString(new byte[] {'h', 'i'}), store.objects[2]);
        assertEquals(7, store.objects[3]);
        UnknownFieldStore group = (UnknownFieldStore) store.objects[4];
        assertFalse(group.mutable);
        assertEquals(1L, group.objects[0]);
        ProtoReader bad = new ProtoReader(new CodedInput(new byte[] {0x0E}));
        bad.readTag();
        try {
            UnknownFieldsUtil.parseUnknownField(0, bad, store);
            fail();
        } catch (InvalidMessageException expected) {
        }
    }

    @Test public void messageInfoFlagsAndProtobufLists() {
        assertEquals(1, new EncodedMessageInfo(new ConfigMessage(), "\u0005", new Object[0]).getSyntax());
        EncodedMessageInfo wide = new EncodedMessageInfo(new ConfigMessage(), "\uD804\u0001", new Object[0]);
        assertEquals((0xD804 & 8191) | (1 << 13), wide.flags);
        assertEquals(3, wide.getSyntax());
        GrowableObjectList list = (GrowableObjectList) GrowableObjectList.EMPTY.mutableCopyWithCapacity(0);
        list.add("a");
        list.add(0, "b");
        assertEquals(Arrays.asList("b", "a"), list);
        try {
            GrowableObjectList.EMPTY.add("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        MutableArrayList array = MutableArrayList.EMPTY_LIST.mutableCopyWithCapacity(2);
        array.addAll(Arrays.asList(1, 2, 3));
        assertEquals(Arrays.asList(1, 2, 3), array);
        assertEquals(Arrays.asList(1, 2, 3).hashCode(), array.hashCode());
        try {
            array.mutableCopyWithCapacity(1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
