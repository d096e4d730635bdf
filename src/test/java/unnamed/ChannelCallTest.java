package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class ChannelCallTest {
    @Test public void sqlArgumentsBecomeBytesAndCompareByContent() {
        ChannelCall insert = new ChannelCall("INSERT INTO t VALUES (?, ?)", Arrays.asList(Arrays.asList(1, 255), "x"));
        Object[] args = insert.toArgs();
        assertArrayEquals(new byte[] {1, (byte) 255}, (byte[]) args[0]);
        assertEquals("x", args[1]);
        assertEquals(0, new ChannelCall("SELECT 1", null).toArgs().length);
        assertEquals("SELECT 1", new ChannelCall("SELECT 1", null).toString());
        ChannelCall a = new ChannelCall("DELETE FROM t WHERE k = ?", Arrays.asList((Object) new byte[] {4}));
        ChannelCall b = new ChannelCall("DELETE FROM t WHERE k = ?", Arrays.asList((Object) new byte[] {4}));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new ChannelCall("DELETE FROM t WHERE k = ?", Arrays.asList((Object) new byte[] {5})));
    }
}
