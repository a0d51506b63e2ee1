/*
 * Serves as a text field's onValueChange callback. Digit-only input is stored in the shared amount
 * state, and its formatted form goes to notifyNewValue, to valueState and, with a currency sign,
 * to finalInput. Every input, digits or not, is then written to textState and passed to
 * onTextChanges.
 */
package app.ui.cards

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * Handles a new amount typed into the amount field.
 */
class AmountChangeHandler(
    private val amountRef: Ref.ObjectRef<MutableState<String>>,
    private val notifyNewValue: (String) -> Unit,
    private val finalInput: (String) -> Unit,
    private val onTextChanges: (String) -> Unit,
    private val valueState: MutableState<String>,
    private val textState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newAmount: String) {
        val input = newAmount
        // Only digit input updates the stored and formatted amount
        if (input.length <= 100000000 && TextUtils.isDigitsOnly(input)) {
            // Input that begins with a zero empties the stored amount, so "0123" stores "" rather
            // than "123".
            amountRef.element.value =
                if (input.startsWith("0")) "" else input

            notifyNewValue(AmountFormatter.formatAmount(amountRef.element.value))

            valueState.value =
                AmountFormatter.formatAmount(amountRef.element.value)

            finalInput(
                formatWithCurrency(
                    AmountFormatter.formatAmount(amountRef.element.value)
                )
            )
        }

        // A leading "000" is stripped before the text is reported
        if(input.startsWith("000")){
            // replace removes every "000" run, not only the first: "000250" becomes "250" and
            // "0001000" becomes "1".
            textState.value = input.replace("000","")
            onTextChanges(textState.value)

        }else{
            textState.value = input
            onTextChanges(textState.value)
        }

    }
}
