/*
 * Parcelable fitment model with the same JSON keys as CriticalFitmentDto, except that
 * tireWheelFitment arrives as one note rather than a list; toCriticalFitmentDto converts it.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CriticalFitmentSrpDto(
    @SerializedName("sku") val sku: String?,
    @SerializedName("position") val positions: List<FitmentNoteDto>?,
    @SerializedName("usage") val usage: List<FitmentNoteDto>?,
    @SerializedName("fitmentNotes") val fitmentNotes: List<FitmentNoteDto?>?,
    @SerializedName("suggestedQty") val suggestedQty: String?,
    @SerializedName("tireWheelFitment") val tireWheelFitment: FitmentNoteDto?
) : Parcelable
