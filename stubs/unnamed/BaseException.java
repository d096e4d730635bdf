// Stand-in for the library's checked base exception that DecodeException extends.
package unnamed;

public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
