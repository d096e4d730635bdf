/*
 * Passes a wrapped exception and an int unchanged to the BaseMatrixException constructor.
 */
package unnamed;

public final class WrappedException extends BaseMatrixException {
    public WrappedException(Exception exc, int i) {
        super(exc, i);
    }
}
