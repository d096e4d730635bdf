// Stand-in for Media3's PlayerId (androidx.media3.exoplayer.analytics.PlayerId), called here in1; only passed on.
package unnamed;

public final class in1 {
}
