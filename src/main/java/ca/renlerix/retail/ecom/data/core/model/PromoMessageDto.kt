/*
 * Carries an optional promotion label and tooltip from JSON; each is null unless it is set.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoMessageDto constructor(
  @SerializedName("label")
  val label: String? = null,
  @SerializedName("tooltip")
  val tooltip: String? = null
): Parcelable
