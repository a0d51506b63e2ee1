/*
 * Holds Gson-mapped critical fitment data for one SKU; every field may be null when the JSON omits
 * it or sends null.
 */
package ca.renlerix.retail.ecom.data.core.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin property positions is read from the JSON key "position".
 */
data class CriticalFitmentDto(
    @SerializedName("sku") val sku: String?,
    @SerializedName("position") val positions: List<FitmentNoteDto>?,
    @SerializedName("usage") val usage: List<FitmentNoteDto>?,
    @SerializedName("fitmentNotes") val fitmentNotes: List<FitmentNoteDto?>?,
    @SerializedName("suggestedQty") val suggestedQty: String?,
    @SerializedName("tireWheelFitment") val tireWheelFitment: List<FitmentNoteDto>?
)
