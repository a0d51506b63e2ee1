/*
 * Gson-parsed, parcelable response holding a total result count and a list of product-id results;
 * either field may be null.
 */
package ca.renlerix.retail.ecom.data.flyers.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlyerProductIdDto(
    @SerializedName("totalresults")
    val totalresults: Int? = null,

    @SerializedName("results")
    val results: List<ResultDto>? = null,
) : Parcelable
