/*
 * Describes ship-to-home delivery from JSON as an earliest and a latest estimate, both kept as
 * strings, and two nullable flags.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShipToHomeDto constructor(
  @SerializedName("etaEarliest")
  val etaEarliest: String? = null,
  @SerializedName("etaLatest")
  val etaLatest: String? = null,
  @SerializedName("enabled")
  val enabled: Boolean? = null,
  @SerializedName("isEligibleForSubsidizedSth")
  val isEligibleForSubsidizedSTH: Boolean? = null
) : Parcelable
