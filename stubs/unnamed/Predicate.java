// Stand-in for Guava's Predicate (com.google.common.base.Predicate), called here under the name Predicate.
package unnamed;

public interface Predicate {
    boolean apply(Object input);
}
