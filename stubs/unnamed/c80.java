// Stand-in for the animator type a BoundsProvider creates, called here under the name c80.
package unnamed;

public interface c80 {
}
