// Stand-in for Media3's DefaultTrackSelector.TrackInfo (androidx.media3.exoplayer.trackselection), called
// here under the name TrackInfo: one track of a group, with the renderer's support for it.
package unnamed;

public class TrackInfo {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;

    public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
