/*
 * Parcelable stock counts that Gson fills from dcQuantity and storeQuantity. Both are non-null
 * Ints with no defaults.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class ProductAvailabilityDto(

    @SerializedName("dcQuantity")
    val dcQuantity: Int,
    @SerializedName("storeQuantity")
    val storeQuantity: Int
) : Parcelable
