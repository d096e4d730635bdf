/*
 * Reports the first null among the first size entries through ErrorReporter2.reportNull, with a
 * message built from its index.
 */
package unnamed;

public abstract class Preconditions {
    public static void checkElementsNotNull(int size, Object[] objects) {
        for (int i = 0; i < size; i++) {
            if (objects[i] == null) {
                ErrorReporter2.reportNull(MessageBuilder.buildMessage(i, "at index "));
                return;
            }
        }
    }
}
