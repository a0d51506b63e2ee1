/*
 * Store pickup's earliest and latest ETA strings and its enabled flag; enabled is a nullable
 * Boolean, so an absent key stays null rather than false.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StorePickupDto(
    @SerializedName("etaEarliest")
    val etaEarliest: String? = null,
    @SerializedName("etaLatest")
    val etaLatest: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null
) : Parcelable
