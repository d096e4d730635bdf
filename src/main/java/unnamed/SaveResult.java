package unnamed;

/**
 * Set by the plain-save write task once the document is written and read back; TaskRunnable kind
 * 8 answers Dart from it.
 */
public final class SaveResult {
    public boolean saved;
}
