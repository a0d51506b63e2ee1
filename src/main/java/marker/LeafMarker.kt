/*
 * Empty marker interface extending BaseMarker, alongside DerivedMarker.
 */
package marker

interface LeafMarker : BaseMarker
