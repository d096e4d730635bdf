// Stand-in for an attachment cached by an unidentified paged view, called here under the name Attachment.
package unnamed;

public class Attachment {
}
