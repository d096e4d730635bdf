/*
 * Gives lite protocol buffer messages a writable store for unknown fields and fills it during
 * parsing. getUnknownFields swaps the shared empty store for a private one on first use, and
 * parseUnknownField reads the value for the current tag by wire type, recursing into groups.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldsUtil {
    /**
     * Callers add fields to the returned store, so the shared EMPTY instance is never handed out.
     */
    public static UnknownFieldStore getUnknownFields(Object obj) {
        LiteMessage message = (LiteMessage) obj;
        UnknownFieldStore unknownFields = message.unknownFields;
        // the shared empty instance is replaced by a mutable copy before use
        if (unknownFields == UnknownFieldStore.EMPTY) {
            unknownFields = new UnknownFieldStore(0, new int[8], new Object[8], true);
            message.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    /**
     * Stores one field whose tag was just read, keyed by its full tag. depth is the current group
     * nesting depth. Returns false only on an end-group tag, which ends the enclosing group's
     * loop.
     */
    public static boolean parseUnknownField(int depth, ProtoReader protoReader, Object store) throws IOException {
        CodedInput input = protoReader.input;
        int tag = protoReader.tag;
        // A tag packs field number and wire type: tag 26 is field 3 with wire type 2, a
        // length-delimited value.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 4) {
                            if (wireType == 5) {
                                protoReader.checkWireType(5);
                                ((UnknownFieldStore) store).addField((fieldNumber << 3) | 5, Integer.valueOf(input.readFixed32()));
                                return true;
                            }
                            // Wire types 6 and 7 are rejected.
                            throw InvalidMessageException.invalidWireType();
                        }
                        // Wire type 4 ends a group; the enclosing loop then checks this tag
                        // against the one it expects.
                        return false;
                    } else {
                        UnknownFieldStore group = new UnknownFieldStore(0, new int[8], new Object[8], true);
                        // For field 3 the matching end tag is 3 << 3 | 4 = 28.
                        int endTag = (fieldNumber << 3) | 4;
                        int nestedDepth = depth + 1;
                        // Nesting is capped at 100 levels, so deeply nested groups cannot exhaust
                        // the stack.
                        if (nestedDepth >= 100) {
                            throw new InvalidMessageException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                        }
                        // Reads fields into the group until readTag returns Integer.MAX_VALUE or
                        // an end-group tag stops the loop.
                        while (protoReader.readTag() != Integer.MAX_VALUE && parseUnknownField(nestedDepth, protoReader, group)) {
                        }
                        if (endTag != protoReader.tag) {
                            throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
                        }
                        // The finished group is made read-only before it is stored.
                        if (group.mutable) {
                            group.mutable = false;
                        }
                        ((UnknownFieldStore) store).addField((fieldNumber << 3) | 3, group);
                        return true;
                    }
                } else {
                    ((UnknownFieldStore) store).addField((fieldNumber << 3) | 2, protoReader.readBytes());
                    return true;
                }
            } else {
                protoReader.checkWireType(1);
                ((UnknownFieldStore) store).addField((fieldNumber << 3) | 1, Long.valueOf(input.readFixed64()));
                return true;
            }
        } else {
            protoReader.checkWireType(0);
            ((UnknownFieldStore) store).addField(fieldNumber << 3, Long.valueOf(input.readVarint64()));
            return true;
        }
    }
}
