/*
 * Holds an aggregate road rating as a nullable Double, read from the JSON field aggregateValue.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RoadRatingDto constructor(
  @SerializedName("aggregateValue")
  val aggregateValue: Double? = null
) : Parcelable
