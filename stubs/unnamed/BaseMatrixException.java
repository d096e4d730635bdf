// Stand-in for the library's base exception (ErrorCodeException and WrappedException extend it); the error
// code they pass is read nowhere here.
package unnamed;

public class BaseMatrixException extends Exception {
    public BaseMatrixException(int errorCode, String message, Exception cause) {
        super(message, cause);
    }

    public BaseMatrixException(Exception cause, int errorCode) {
        super(cause);
    }
}
