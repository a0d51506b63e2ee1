/*
 * A mutable latitude and longitude pair with value equality and copy.
 */
package geocode

data class GeocodeCoordinate(var lat : Double, var lng : Double)
