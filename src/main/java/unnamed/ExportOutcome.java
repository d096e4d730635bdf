package unnamed;

/**
 * What became of a Matrix export's document, reported to the manager on the main thread.
 * UNCONFIRMED: the picker was still open when the activity went away, so whether a document was
 * created is not known.
 */
public enum ExportOutcome {
    PREPARED, FAILED, UNCONFIRMED
}
