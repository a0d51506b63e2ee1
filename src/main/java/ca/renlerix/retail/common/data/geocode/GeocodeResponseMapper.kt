/*
 * Turns a geocode response into a list of coordinates, one per result entry, in the same order.
 * Each coordinate takes lat and lng from the entry's geometry location, and an empty result list
 * yields an empty list.
 */
package ca.renlerix.retail.common.data.geocode

import com.newrelic.agent.android.instrumentation.Instrumented
import geocode.GeocodeCoordinate
import app.geocode.GeocodeResultDto
import mapping.Transformer

@Instrumented
class GeocodeResponseMapper : Transformer<GeocodeResultDto, List<GeocodeCoordinate>> {

    override fun transform(item: GeocodeResultDto): List<GeocodeCoordinate> {
        return item.result.map {
            val latitude = it.geometry.location.lat
            val longitude = it.geometry.location.lng

            GeocodeCoordinate(latitude, longitude)
        }
    }
}
