/*
 * Parcelable express-delivery info read by Gson; each field defaults to null, so absent keys stay
 * null.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpressDeliveryDto(
    @SerializedName("etaEarliest")
    val etaEarliest: String? = null,
    @SerializedName("orderIn")
    val orderIn: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null
) : Parcelable
