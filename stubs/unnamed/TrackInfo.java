// Stand-in for Media3's DefaultTrackSelector.TrackInfo (androidx.media3.exoplayer.trackselection), called
// here under the name TrackInfo: one track of a group, with the renderer's support for it.
package unnamed;

public class TrackInfo {
    public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters parameters, int support) {
    }
}
