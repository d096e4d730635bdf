// Stand-in for the owner side of flutter-webrtc's audio switch manager, called here under the name
// Target: it is given the audio engine once the engine exists.
package unnamed;

public class Target {
    public AudioEngine engine;
}
