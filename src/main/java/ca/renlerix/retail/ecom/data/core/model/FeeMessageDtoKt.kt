/*
 * Maps a FeeMessageDto to FeeData, defaulting absent text to empty and the value to 0.0, and
 * returning null with a log line when the type is unknown or anything throws.
 */
@file:JvmName("FeeMessageDtoKt")

package ca.renlerix.retail.ecom.data.core.model

import fee.FeeType
import ca.renlerix.retail.ecom.domain.core.entity.FeeData
import logging.AppLogger

fun FeeMessageDto.toFeeData(): FeeData? {
    return try {
        val safeTitle = feeTitle ?: ""
        val safeValue = feeValue ?: 0.0
        // A null or unmatched type throws here, so the call yields null.
        val safeType = FeeType.entries.find { it.type == type }
            ?: throw IllegalArgumentException("Required value was null.")

        val safeDisclaimerTitle = feeDisclaimerTitle ?: ""
        val safeDisclaimerMessage = feeDisclaimerMessage ?: ""

        FeeData(
            feeTitle = safeTitle,
            feeValue = safeValue,
            feeType = safeType,
            feeDisclaimerTitle = safeDisclaimerTitle,
            feeDisclaimerMessage = safeDisclaimerMessage
        )
    } catch (e: Exception) {
        AppLogger.e("Invalid FeeMessageDto: ${e.message}")
        null
    }
}
