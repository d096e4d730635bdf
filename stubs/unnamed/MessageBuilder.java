// Stand-in for Kotlin's string-template helper, called here under the name MessageBuilder.
package unnamed;

public final class MessageBuilder {
    /** The prefix followed by the index, e.g. "at index 2". */
    public static String buildMessage(int index, String prefix) {
        return prefix + index;
    }
}
