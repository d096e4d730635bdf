package unnamed;

/**
 * The native stages a worker call or snapshot read can stop at, each with its diagnostic label.
 */
public enum ExportStep {
    READY_OWNER("ready_owner"),
    SESSION_OWNER("session_owner"),
    CURRENT("current"),
    STORAGE("storage");

    public final String label;

    ExportStep(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
