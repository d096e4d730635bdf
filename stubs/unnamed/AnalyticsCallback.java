// Stand-in for Media3's AnalyticsListener (androidx.media3.exoplayer.analytics), called here under the name
// AnalyticsCallback: the listener a player's analytics events are sent to.
package unnamed;

public interface AnalyticsCallback {
}
