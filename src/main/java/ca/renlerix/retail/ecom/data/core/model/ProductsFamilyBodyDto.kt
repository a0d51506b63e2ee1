/*
 * Wraps a list of product codes, which Gson writes to JSON under the key productCodes.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductsFamilyBodyDto constructor(
  @SerializedName("productCodes")
  val products: List<String>
): Parcelable
