// Stand-in for Media3's RtspMediaSource.RtspUdpUnsupportedTransportException, called here under the name UnsupportedTransportException.
package unnamed;

public final class UnsupportedTransportException extends SessionException {
    public UnsupportedTransportException(String message) {
        super(message);
    }
}
