// Stand-in for the source side of an unidentified error relay, called here under the name ErrorSource:
// only its identity is compared.
package unnamed;

public interface ErrorSource {
}
