// Stand-in for Media3's MediaMetricsListener (androidx.media3.exoplayer.analytics), called here under the name
// MetricsCollector: the analytics listener that gathers a session's error and frame counts.
package unnamed;

public class MetricsCollector implements AnalyticsCallback {
    /** The last player error, until it is reported. */
    public PlaybackIssue pendingError;
    public int totalDropped;
    public int totalRendered;
    /** The data type of the last failed load. */
    public int loadErrorType;
}
