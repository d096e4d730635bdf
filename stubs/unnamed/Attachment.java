// Stand-in for an attachment cached by an unidentified paged view, called here under the name Attachment.
package unnamed;

public class Attachment {
    public final Object content;

    public Attachment(Object content) {
        this.content = content;
    }
}
