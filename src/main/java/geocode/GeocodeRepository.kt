package geocode

/**
 * A successful geocode holds the address's matches, best first; none when nothing matched.
 */
interface GeocodeRepository {
        suspend fun geocode(address: String): app.common.result.Result<List<GeocodeCoordinate>>
}
