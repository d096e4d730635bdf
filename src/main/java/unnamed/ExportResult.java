package unnamed;

/**
 * Set by the Matrix import read (DispatchRunnable2 kind 19) when the document could not be
 * delivered; ImportResultTask then answers with an error.
 */
public final class ExportResult {
    public boolean failed;
}
