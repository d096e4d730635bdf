// Stand-in for Media3's LoadEventInfo (androidx.media3.exoplayer.source), called here under the name LoadInfo.
package unnamed;

public class LoadInfo {
}
