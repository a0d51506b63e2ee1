/*
 * Wraps the optional loyalty bonus, read from the capitalized JSON key "Bonus", as a Parcelable.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyDto(
    @SerializedName("Bonus")
    val bonus: BonusDto?
) : Parcelable
