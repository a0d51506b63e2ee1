/*
 * One labelled specification of a SKU; every field is nullable, so the lookups and formatters that
 * read code, label and value must allow for missing data.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductSpecificationsDto(
    @SerializedName("code") val code: ProductSpecificationTypeDto? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("visibility") val visibility: Boolean? = null,
) : Parcelable
