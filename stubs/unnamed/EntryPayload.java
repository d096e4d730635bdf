// Stand-in for the payload of an unidentified keyed registration, called here under the name
// EntryPayload.
package unnamed;

public class EntryPayload {
}
