// Stand-in for Media3's VideoSize as the video renderer reports it, called here under the name VideoDimensions.
package unnamed;

public final class VideoDimensions {
}
