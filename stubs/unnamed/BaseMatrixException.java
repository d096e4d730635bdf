// Stand-in for the library's base exception carrying an error code (ErrorCodeException and
// WrappedException extend it).
package unnamed;

public class BaseMatrixException extends Exception {
    public final int errorCode;

    public BaseMatrixException(int errorCode, String message, Exception cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public BaseMatrixException(Exception cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
