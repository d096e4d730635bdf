// Stand-in for Media3's Format (androidx.media3.common.Format), called here under the name FormatInfo.
package unnamed;

/** A track's format; id is the stable variant id that steering overrides are keyed by. */
public final class FormatInfo {
    public final String id;

    public FormatInfo(String id) {
        this.id = id;
    }
}
