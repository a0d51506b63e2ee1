/*
 * Forms the body of a paged offers request. All three values must be passed to the constructor
 * because none has a default, and Gson writes them under resultsPerPage, pageNumber and lang.
 */
package app.offers

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetOffersRequestBodyDto(
        @SerializedName("resultsPerPage") private val resultsPerPage: Int,
        @SerializedName("pageNumber") private val pageNumber: Int,
        @SerializedName("lang") private val lang: String) {
}
