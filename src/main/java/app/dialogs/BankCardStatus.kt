/*
 * Turns a bank card's product code and account state into display values: a formatted description,
 * a content color and a disabled flag. getBankCardDescription formats one string resource per
 * ProductCode constant with BankCardStrings.lastFourDigits of the masked number. If valueOf
 * rejects the code with IllegalArgumentException, the description is null. getProductColor does
 * not catch that exception.
 */
package app.dialogs

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.bank.repository.BankCardStrings
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import product.ProductCode
import app.ui.color.ColorToken

fun getBankCardDescription(bankCardInfo: BankCardInfo, context: Context): String? {
    val maskedCardNumber = bankCardInfo.maskedCardNumber
    var cardText: String? = null
    var formattedString: String
    val numberSet = BankCardStrings.lastFourDigits(maskedCardNumber)
    try {
        val productCode = ProductCode.valueOf(bankCardInfo.productCode)
        when (productCode) {
            ProductCode.OMZ -> formattedString = context.getString(R.string.bank_card_plus_spend, numberSet)
            ProductCode.OMY -> formattedString = context.getString(R.string.bank_card_spend, numberSet)
            ProductCode.OMX -> formattedString = context.getString(R.string.bank_card_complete, numberSet)
            ProductCode.OMJ -> formattedString = context.getString(R.string.bank_card_bmo_admiral, numberSet)
            ProductCode.OMR -> formattedString = context.getString(R.string.bank_card_bmo_secured, numberSet)
            ProductCode.OMP -> formattedString = context.getString(R.string.bank_card_bmo_student, numberSet)
            ProductCode.OMC -> formattedString = context.getString(R.string.bank_card_classic, numberSet)
            ProductCode.OML -> formattedString = context.getString(R.string.bank_card_bmo_platinum, numberSet)
            else -> formattedString = context.getString(R.string.bank_card_complete, numberSet)
        }
        cardText = formattedString
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
    return cardText
}

fun getProductColor(productCode: String): Color {
    // An unrecognised code string throws out of this function to the caller. OMP and OMR get
    // SITBO_CONTENT_COLOR, and every other constant gets WHITE.
    return when (ProductCode.valueOf(productCode)) {
        ProductCode.OMP, ProductCode.OMR -> ColorToken.SITBO_CONTENT_COLOR.color
        else -> ColorToken.WHITE.color
    }
}

fun isDisabledAccountState(bankAccountState: String): Boolean {
    return when {
        // The match ignores case, so "pd1" also counts as disabled. Any other value, including an
        // empty string, returns false.
        bankAccountState.equals("PD1", ignoreCase = true) -> true
        bankAccountState.equals("DISABLED_PD2", ignoreCase = true) -> true
        bankAccountState.equals("DISABLED_PD3+", ignoreCase = true) -> true
        bankAccountState.equals("DISABLED_RMPD", ignoreCase = true) -> true
        else -> false
    }
}
