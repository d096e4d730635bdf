// Stand-in for the receiver of an unidentified keyed registration, called here under the name
// EntryTarget.
package unnamed;

public interface EntryTarget {
    void accept(EntryPayload payload);
}
