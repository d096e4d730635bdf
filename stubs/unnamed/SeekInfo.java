// Stand-in for the seek information a Media3 progressive period reports to its source, called here under the name SeekInfo.
package unnamed;

public interface SeekInfo {
    /** Whether seeking is possible. */
    boolean isSeekable();

    /** Whether it is provisional: once a final one is reported, provisional ones are ignored. */
    boolean isProvisional();
}
