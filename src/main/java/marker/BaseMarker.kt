package marker

/**
 * Adds no members to Marker. LeafMarker and DerivedMarker both extend it.
 */
interface BaseMarker : Marker
