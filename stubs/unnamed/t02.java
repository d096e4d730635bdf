// Stand-in for the seek information a Media3 progressive period reports to its source, called here t02.
package unnamed;

public interface t02 {
    /** Whether seeking is possible. */
    boolean c();

    /** Whether it is provisional: once a final one is reported, provisional ones are ignored. */
    boolean d();
}
