/*
 * Immutable snapshot of a Builder: each field is copied from a builder field and cast to its
 * declared type, so a builder value of another type throws ClassCastException during construction.
 */
package unnamed;

public final class RequestParams {
    public final String requestId;
    public final String status;
    public final String kind;
    public final String subKind;
    public final Category category;
    public final String label;
    public final Boolean locked;
    public final Boolean visible;
    public final Boolean enabled;
    public final Integer messageId;
    public final Integer length;

    /**
     * Null builder fields stay null here, since the casts accept null.
     */
    public RequestParams(Builder builder) {
        this.requestId = (String) builder.title;
        this.status = (String) builder.subtitle;
        this.kind = (String) builder.description;
        this.subKind = (String) builder.url;
        this.category = (Category) builder.kind;
        this.label = (String) builder.tag;
        this.locked = (Boolean) builder.enabled;
        this.visible = (Boolean) builder.visible;
        this.enabled = (Boolean) builder.locked;
        this.messageId = (Integer) builder.priority;
        this.length = (Integer) builder.limit;
    }
}
