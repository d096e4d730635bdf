// Stand-in for Media3's DefaultTrackSelector.TextTrackInfo, called here under the name TextTrackInfo: a track info
// (the two language preferences it is ranked by are not read here).
package unnamed;

public class TextTrackInfo extends TrackInfo {
    public TextTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters parameters, int support,
               String first, String second) {
        super(rendererIndex, trackGroup, trackIndex, parameters, support);
    }
}
