// Stand-in for Media3 HLS content steering's pathway tracker, called here under the name KeyedUriTracker.
package unnamed;

import android.net.Uri;
import java.util.HashSet;
import java.util.function.LongConsumer;

/** Knows each entry's URI per pathway; cloned pathways (DispatchTask kind 19) get URIs of their own. */
public class KeyedUriTracker {
    public boolean prepared;
    /** Pathway ids whose URIs are known. */
    public final HashSet<String> resolvedKeys = new HashSet<>();
    /** The variants, then the three rendition groups, all of UriEntry. */
    public Payload entries = Payload.EMPTY;
    public Payload primaryGroups = Payload.EMPTY;
    public Payload secondaryGroups = Payload.EMPTY;
    public Payload tertiaryGroups = Payload.EMPTY;
    /** Holds the TrackRegistry told of new URIs, if any. */
    public ObjectRef parentRef;
    public int version;
    /** Hears each refresh, with the position it was asked at. */
    public LongConsumer listener;

    /** A clone's URI starts as the base URI; overrides replace it per entry. */
    public static Uri.Builder buildUri(Uri base, KeyPart replacement) {
        return base.buildUpon();
    }

    /** Adds, for each entry of the group known under the key's base pathway, the new URI and the old one. */
    public static void applyKey(CompositeKey key, Payload group, ResultBuilder newUris, ResultBuilder oldUris) {
        for (Object item : group) {
            Uri old = ((UriEntry) item).urisByKey.get(key.first);
            if (old != null) {
                newUris.add(buildUri(old, key.third).build());
                oldUris.add(old);
            }
        }
    }

    public void refresh(long positionUs) {
        if (listener != null) {
            listener.accept(positionUs);
        }
    }
}
