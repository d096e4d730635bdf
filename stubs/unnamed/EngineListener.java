// Stand-in for a lambda of flutter-webrtc's audio switch manager, called here under the name EngineListener: the
// audio engine's device listener (kind 6); what it forwards to Dart lies outside this tree.
package unnamed;

public final class EngineListener {
    public EngineListener(int kind) {
    }
}
