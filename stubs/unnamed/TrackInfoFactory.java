// Stand-in for Media3's DefaultTrackSelector.TrackInfo.Factory (androidx.media3.exoplayer.trackselection),
// called here under the name TrackInfoFactory.
package unnamed;

public interface TrackInfoFactory {
    Payload createTrackInfos(int rendererIndex, TrackGroup trackGroup, int[] formatSupports);
}
