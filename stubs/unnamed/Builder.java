// Stand-in for the builder whose fields RequestParams copies (a library internal known only by this use).
package unnamed;

public final class Builder {
    public Object title;
    public Object subtitle;
    public Object description;
    public Object url;
    public Object kind;
    public Object tag;
    public Object enabled;
    public Object visible;
    public Object locked;
    public Object priority;
    public Object limit;
}
