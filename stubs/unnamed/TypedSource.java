// Stand-in for the source of a title update in an unidentified paged view, called here under the name
// TypedSource: it may carry an attachment for its position.
package unnamed;

public interface TypedSource {
    Attachment attachment();

    int position();
}
