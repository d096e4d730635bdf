// Stand-in for Media3's DrmInitData (androidx.media3.common.DrmInitData), passed on with samples and never read here.
package unnamed;

public final class DrmInitData {
}
