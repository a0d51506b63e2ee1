/*
 * Gson model holding a list of endpoints, which defaults to an empty list when built in code
 * without arguments.
 */
package ca.renlerix.retail.common.data.networking.model

import com.google.gson.annotations.SerializedName

data class ShapeF5Endpoints(
    @SerializedName("endpoints")
    private val endpoints: List<Endpoint> = listOf()
) {
    fun getEndpoints(): List<Endpoint> {
        return endpoints
    }
}
