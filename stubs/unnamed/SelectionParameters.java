// Stand-in for Media3's DefaultTrackSelector.Parameters (androidx.media3.exoplayer.trackselection), called
// here under the name SelectionParameters.
package unnamed;

public class SelectionParameters {
}
