/*
 * Takes each new amount string and, if it is all digits and passes the length check, stores it in
 * amountRef's state and pushes formatted text to the callbacks and formattedAmountState. A leading
 * zero stores an empty string instead. The raw-amount update runs on every call, even when the
 * digit check fails.
 */
package app.payment2

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import app.ui.cards.AmountFormatter
import kotlin.jvm.internal.Ref

class AmountInputHandler(
    val amountRef: Ref.ObjectRef<MutableState<String>>,
    val onFormattedAmount: (String) -> Unit,
    val onAccessibleAmount: (String) -> Unit,
    val onRawAmount: (String) -> Unit,
    val formattedAmountState: MutableState<String>,
    val rawAmountState: MutableState<String>,
) : (String) -> Unit {

    override fun invoke(newAmount: String) {
        if (newAmount.length <= 100000000 && TextUtils.isDigitsOnly(newAmount)) {
            // An amount starting with zero clears the field
            if (newAmount.startsWith("0")) {
                amountRef.element.value = ""
            } else {
                amountRef.element.value = newAmount
            }
            // Formatting reads the stored value, not newAmount, so input "05" is formatted from
            // "".
            onFormattedAmount(AmountFormatter.formatAmount(amountRef.element.value))
            formattedAmountState.value =
                AmountFormatter.formatAmount(amountRef.element.value)
            onAccessibleAmount(
                formatAmount(
                    AmountFormatter.formatAmount(
                        amountRef.element.value
                    )
                )
            )
        }
        // replace strips every "000" run: "0001000" becomes "1", while "1000" is kept unchanged.
        if (newAmount.startsWith("000")) {
            rawAmountState.value = newAmount.replace("000", "")
            onRawAmount(rawAmountState.value)
        } else {
            rawAmountState.value = newAmount
            onRawAmount(rawAmountState.value)
        }
    }
}
