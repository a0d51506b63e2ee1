/*
 * Marker interface over KMappedMarker, nesting a separate marker for its items.
 */
package marker

import kotlin.jvm.internal.markers.KMappedMarker as Marker

interface GroupMarker : Marker {
    interface GroupMarkerItem : Marker
}
