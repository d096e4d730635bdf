/*
 * Lists three pause modes, with their entries cached in a list.
 */
package unnamed;

public enum PauseMode {
    NONE,
    PAUSE,
    PAUSE_RESUME;

    private static final EnumEntryList $ENTRIES = new ArrayEnumEntryList(values());

    PauseMode() {
    }
}
