/*
 * Read-only list of an enum's constants, marked as a Kotlin-mapped collection.
 */
package enums

import kotlin.jvm.internal.markers.KMappedMarker as Marker2

public interface EnumEntries<E : Enum<E>> : List<E>, Marker2 {}
