// Stand-in for Kotlin's KMappedMarker (kotlin.jvm.internal.markers), called here under the name KotlinSequenceMarker.
package unnamed;

public interface KotlinSequenceMarker {
}
