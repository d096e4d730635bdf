// Stand-in for Media3's ExoPlayer (ExoPlayerImpl) as its posted tasks see it, called here under the
// name PlaybackSession.
package unnamed;

public class PlaybackSession {
    public final AnalyticsDispatcher analytics;

    public PlaybackSession(AnalyticsDispatcher analytics) {
        this.analytics = analytics;
    }
}
