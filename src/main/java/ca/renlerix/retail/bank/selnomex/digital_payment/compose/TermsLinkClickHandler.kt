/*
 * Turns a tap on annotated terms text into the URL annotation under it and passes that URL to the
 * digital_payment_tc_action entry.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class TermsLinkClickHandler(
    val layoutResultState: MutableState<TextLayoutResult?>,
    val textLayout: AnnotatedString,
    val actions: Map<String, Function1<Array<Any>, Unit>>
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        // Before the first layout the state is null, so the tap is ignored.
        val textLayoutResult = layoutResultState.value ?: return
        val position = textLayoutResult.getOffsetForPosition(offset)
        // The zero-width range picks annotations covering the tapped character. The first one
        // wins, and a tap outside any URL span does nothing.
        textLayout.getStringAnnotations("URL", position, position).firstOrNull()?.let {
            val action = actions["digital_payment_tc_action"]!!
            action(arrayOf<Any>(it.item))
        }
    }
}
