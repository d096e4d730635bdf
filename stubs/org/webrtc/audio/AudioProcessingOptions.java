// Stand-in for LiveKit's WebRTC AudioProcessingOptions (org.webrtc.audio): the capture processing a prewarm asks for.
package org.webrtc.audio;

public class AudioProcessingOptions {
}
