/*
 * Holds a label and URL pair from JSON; both default to null, so either may be absent.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ManualLinkDto(
    @SerializedName("label") val label: String? = null,
    @SerializedName("url") val url: String? = null
) : Parcelable
