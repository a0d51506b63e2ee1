/*
 * Parcelable price that Gson fills from value, maxPrice and minPrice. Every field is nullable and
 * defaults to null, so a missing key leaves that field null.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class PriceDto(
    @SerializedName("value")
    val value: Double? = null,
    @SerializedName("maxPrice")
    val maxPrice: Double? = null,
    @SerializedName("minPrice")
    val minPrice: Double? = null
) : Parcelable
