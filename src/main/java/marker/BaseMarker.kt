/*
 * Marker interface extending Kotlin's KMappedMarker, with no members of its own.
 */
package marker

import kotlin.jvm.internal.markers.KMappedMarker as Marker

interface BaseMarker : Marker
