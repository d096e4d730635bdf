// Stand-in for Media3's RtspDescribeResponse, called here under the name DescribeResponse.
package unnamed;

public final class DescribeResponse {
    /** The control URI of each media track, from SdpParser. */
    public final Payload trackControls;

    /** Only the track controls are kept. */
    public DescribeResponse(MessageHeaders headers, Payload trackControls, int unused, boolean unusedFlag) {
        this.trackControls = trackControls;
    }
}
