/*
 * Six constants in declaration order; $ENTRIES wraps the array returned by values().
 */
package unnamed;

public enum WriteState {
    CHOOSING, SELECTED, WRITING, PREPARED, CANCELED, COMMITTED;

    private static final EnumEntryList $ENTRIES = new ArrayEnumEntryList(values());

}
