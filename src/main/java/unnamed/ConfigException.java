/*
 * Exception carrying a message; the payload is passed to Objects2.checkNotNull but not kept.
 */
package unnamed;

public final class ConfigException extends Exception {
    public ConfigException(String str, Payload payload) {
        super(str);
        Objects2.checkNotNull(payload);
    }
}
