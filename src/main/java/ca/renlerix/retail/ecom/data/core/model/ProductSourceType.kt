/*
 * Source types of a product, each read by Gson from, and holding as value, the same name as the
 * constant.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ProductSourceType(
    val value: String,
) : Parcelable {
    @SerializedName("INSTORE")
    INSTORE(
        "INSTORE",
    ),

    @SerializedName("DC")
    DC(
        "DC",
    ),

    @SerializedName("NA")
    NA(
        "NA",
    ),
}
