// Stand-in for Kotlin's (T) -> Boolean predicate of filterInPlace (kotlin.collections), called here under
// the name ItemPredicate.
package unnamed;

public interface ItemPredicate {
    boolean apply(Object item);
}
