// Stand-in for the lambda of CameraX's PreviewView surface provider, called here under the name e81: b is
// the PreviewView it serves.
package unnamed;

public final class e81 {
    public Object b;
}
