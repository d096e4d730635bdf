// Stand-in for Media3's ParserException (androidx.media3.common.ParserException), called here under the name MalformedMessageException.
package unnamed;

import java.io.IOException;

public final class MalformedMessageException extends IOException {
    public MalformedMessageException(String message, Throwable cause) {
        super(message, cause);
    }

    public static MalformedMessageException malformed(String message, Throwable cause) {
        return new MalformedMessageException(message, cause);
    }
}
