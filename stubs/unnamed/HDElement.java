// Stand-in for the element of an unidentified paged view, called here under the name HDElement: a title
// and the state of its page.
package unnamed;

public class HDElement {
    public final PageState state = new PageState();
    public String title;
}
