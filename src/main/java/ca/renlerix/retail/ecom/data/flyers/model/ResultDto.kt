/*
 * Holds one parcelable result entry whose product id Gson reads from the "prod-id" key; the id may
 * be null.
 */
package ca.renlerix.retail.ecom.data.flyers.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultDto(
    @SerializedName("prod-id")
    val prodId: String? = null,
) : Parcelable
