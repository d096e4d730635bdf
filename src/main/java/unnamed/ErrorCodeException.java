/*
 * Exception pairing an integer error code with a cause, and optionally a message, passed straight
 * to BaseMatrixException.
 */
package unnamed;

public final class ErrorCodeException extends BaseMatrixException {
	public ErrorCodeException(int errorCode, String message, Exception cause) {
		super(errorCode, message, cause);
	}

	public ErrorCodeException(Exception cause, int error) {
		super(cause, error);
	}
}
