// Stand-in for Media3's MediaSourceList.MediaSourceHolder as the player updates it, called here under the name SourceHolder.
package unnamed;

public class SourceHolder {
    /** The timeline last given to this playlist item. */
    public MediaTimeline timeline;
}
