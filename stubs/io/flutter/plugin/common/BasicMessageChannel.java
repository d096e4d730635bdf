// Stand-in for the Flutter engine's BasicMessageChannel (io.flutter.plugin.common): only its reply callback.
package io.flutter.plugin.common;

public final class BasicMessageChannel {
    public interface Reply<T> {
        void reply(T reply);
    }
}
