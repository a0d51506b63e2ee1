package geocode

/**
 * A null result from geocode carries no coordinate for the address.
 */
interface GeocodeRepository {
        suspend fun geocode(address: String): GeocodeCoordinate?
}
