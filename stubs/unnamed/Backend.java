// Stand-in for the shared backing source a ValueHolder reads through (a library internal known only by this use).
package unnamed;

public interface Backend {
}
