// Stand-in for Media3's TrackOutput format callback, called here under the name FormatSink.
package unnamed;

public interface FormatSink {
    void onFormat(FormatInfo format);
}
