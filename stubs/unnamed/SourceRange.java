// Stand-in for Media3's DashChunkSource.RepresentationHolder, called here under the name SourceRange: segment
// times by segment number.
package unnamed;

public interface SourceRange {
    long getStart(long segmentNum);

    long getEnd(long segmentNum);
}
