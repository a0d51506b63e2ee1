/*
 * Carries a product template's id and name, read from JSON by Gson and parcelable between Android
 * components.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductTemplateDto constructor(

  @SerializedName("id")
  val id: String,

  @SerializedName("name")
  val name: String

) : Parcelable
