/*
 * Stores each new text layout result in the given state, the kind of state TermsLinkClickHandler
 * reads to map taps.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class LayoutResultSetter(val layoutState: MutableState<TextLayoutResult?>) : Function1<TextLayoutResult, Unit> {
    override fun invoke(layoutResult: TextLayoutResult) {
        layoutState.value = layoutResult
    }
}
