/*
 * Converts the parcelable search-result fitment model into CriticalFitmentDto.
 */
@file:JvmName("CriticalFitmentDtoKt")

package ca.renlerix.retail.ecom.data.core.model

fun CriticalFitmentSrpDto.toCriticalFitmentDto(): CriticalFitmentDto {
    // Fields copy across unchanged; a null tireWheelFitment becomes an empty list, and a present
    // one becomes a one-item list.
    return CriticalFitmentDto(
        sku = sku,
        positions = positions,
        usage = usage,
        fitmentNotes = fitmentNotes,
        suggestedQty = suggestedQty,
        tireWheelFitment = tireWheelFitment?.run { listOf(this) } ?: emptyList()
    )
}
