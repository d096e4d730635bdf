// Stand-in for a block of loaded bytes handed to a Media3 data callback, called here under the name DataChunk.
package unnamed;

public class DataChunk {
}
