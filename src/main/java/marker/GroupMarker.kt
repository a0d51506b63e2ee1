package marker

/**
 * GroupMarkerItem is nested here but extends only Marker, not GroupMarker.
 */
interface GroupMarker : Marker {
    interface GroupMarkerItem : Marker
}
