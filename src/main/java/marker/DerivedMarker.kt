/*
 * Empty marker interface that refines BaseMarker without adding members.
 */
package marker

interface DerivedMarker : BaseMarker
