/*
 * Checks how ChannelCall turns SQL arguments into values for a call and how it compares. A list of
 * ints becomes a byte array, so 255 becomes (byte) 255. Strings pass unchanged, and a null
 * argument list yields an empty array. Equality covers the SQL and the argument list, null
 * elements included.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class ChannelCallTest {
    @Test public void sqlArgumentsBecomeBytesAndNullArgumentsCompare() {
        // The nested list [1, 255] is the byte-array argument; "x" is a plain string.
        ChannelCall insert = new ChannelCall("INSERT INTO t VALUES (?, ?)", Arrays.asList(Arrays.asList(1, 255), "x"));
        Object[] args = insert.toArgs();
        assertArrayEquals(new byte[] {1, (byte) 255}, (byte[]) args[0]);
        assertEquals("x", args[1]);
        assertEquals(0, new ChannelCall("SELECT 1", null).toArgs().length);
        // A null argument compares like any other value.
        ChannelCall nullArgument = new ChannelCall("UPDATE t SET a = ?", Arrays.asList((Object) null));
        assertEquals(nullArgument, new ChannelCall("UPDATE t SET a = ?", Arrays.asList((Object) null)));
        assertNotEquals(nullArgument, new ChannelCall("UPDATE t SET a = ?", Arrays.asList("x")));
    }
}
