/*
 * Lists the wheel product types that Gson reads from JSON by their serialized names.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
enum class ProductWheelTypeDto(val value: String) : Parcelable {
  @SerializedName("TIRE")
  TIRE("TIRE"),

  @SerializedName("WINTER_TIRE")
  WINTER_TIRE("WINTER_TIRE"),

  @SerializedName("WHEEL")
  WHEEL("WHEEL");
}
