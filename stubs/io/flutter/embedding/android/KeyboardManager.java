// Stand-in for the Flutter engine's KeyboardManager (io.flutter.embedding.android): only the callback a
// key responder answers through.
package io.flutter.embedding.android;

public final class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean canHandleEvent);
        }
    }
}
