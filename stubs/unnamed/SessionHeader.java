// Stand-in for Media3's RtspMessageUtil.RtspSessionHeader, called here under the name SessionHeader.
package unnamed;

public final class SessionHeader {
    public final String id;
    public final long timeoutMs;

    public SessionHeader(String id, long timeoutMs) {
        this.id = id;
        this.timeoutMs = timeoutMs;
    }
}
