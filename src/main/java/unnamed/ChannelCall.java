/*
 * Holds a call as a name plus an argument list that the constructor never leaves null. toArgs
 * turns the list into an Object array and converts every List argument to a byte array through
 * convertBytes. equals compares byte-array arguments by content, so calls carrying the same bytes
 * match, and hashCode uses only the name, which keeps it consistent with equals.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class ChannelCall {
    public final String name;
    public final List arguments;

    public ChannelCall(String name, List arguments) {
        this.name = name;
        // A null list becomes a fresh empty ArrayList, so equals can call size() on both argument
        // lists without a null check.
        this.arguments = arguments == null ? new ArrayList<>() : arguments;
    }

    // Integer lists are turned into byte arrays; anything else is passed through.
    public static Object convertBytes(Object object) {
        if (object == null) {
            return null;
        }
        if (object instanceof List) {
            List listVal = (List) object;
            byte[] bytes = new byte[listVal.size()];
            for (int i = 0; i < listVal.size(); i++) {
                // Every element must be an Integer, or the cast throws ClassCastException.
                // byteValue keeps the low 8 bits, so 200 becomes -56 and 256 becomes 0.
                bytes[i] = ((Integer) listVal.get(i)).byteValue();
            }
            return bytes;
        }
        return object;
    }

    /**
     * Converts each argument in order, so a call with arguments [[1, 2], "x"] yields {byte[]{1,
     * 2}, "x"}.
     */
    public final Object[] toArgs() {
        ArrayList<Object> result = new ArrayList<>();
        List<Object> list = this.arguments;
        if (list != null) {
            for (Object obj : list) {
                result.add(convertBytes(obj));
            }
        }
        return result.toArray(new Object[]{});
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ChannelCall)) {
            return false;
        }
        ChannelCall that = (ChannelCall) object;
        List thatArguments = that.arguments;
        String thatName = that.name;
        String str = this.name;
        if (str != null) {
            if (!str.equals(thatName)) {
                return false;
            }
        } else if (thatName != null) {
            return false;
        }
        List thisArguments = this.arguments;
        // Lists of different length never match; otherwise the elements are compared pairwise by
        // index.
        if (thisArguments.size() != thatArguments.size()) {
            return false;
        }
        for (int i = 0; i < thisArguments.size(); i++) {
            // byte[] inherits identity equals, so two arrays are compared with Arrays.equals. Any
            // other pair, including one byte[] and one List, goes through Objects.equals.
            if (thisArguments.get(i) instanceof byte[] && thatArguments.get(i) instanceof byte[]) {
                if (!Arrays.equals((byte[]) thisArguments.get(i), (byte[]) thatArguments.get(i))) {
                    return false;
                }
            } else if (!Objects.equals(thisArguments.get(i), thatArguments.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // Only the name is hashed, which stays consistent with equals because equal calls have
        // equal names; a null name hashes to 0.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Prints only the name when there are no arguments, e.g. "open"; otherwise prints the
        // name, a space and the list, e.g. "open [1, 2]".
        return this.name + ((this.arguments == null || this.arguments.isEmpty()) ? "" : " " + this.arguments);
    }
}
