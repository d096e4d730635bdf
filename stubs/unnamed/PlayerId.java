// Stand-in for Media3's PlayerId (androidx.media3.exoplayer.analytics.PlayerId), called here under the name PlayerId; only passed on.
package unnamed;

public final class PlayerId {
}
