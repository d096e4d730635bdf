// Stand-in for Media3's AnalyticsListener.EventTime (androidx.media3.exoplayer.analytics), called here under
// the name PlaybackEventTime: when an analytics event happened.
package unnamed;

public class PlaybackEventTime {
}
