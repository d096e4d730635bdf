// Stand-in for a Media3 data callback, called here under the name DataCallback: receives loaded blocks.
package unnamed;

public interface DataCallback {
    void onData(DataChunk chunk);
}
