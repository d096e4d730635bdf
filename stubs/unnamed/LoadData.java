// Stand-in for Media3's MediaLoadData (androidx.media3.exoplayer.source), called here under the name LoadData.
package unnamed;

public class LoadData {
    /** The kind of data loaded (media, manifest, ...). */
    public final int type;

    public LoadData(int type) {
        this.type = type;
    }
}
