/*
 * Stores raw input in the shared state but reports it trimmed. For example, " ab " is stored
 * unchanged, while onValueChange receives "ab".
 */
package ca.renlerix.retail.loyalty.compose.widget

import androidx.compose.runtime.MutableState

class SearchTextChangeHandler(
    private val onValueChange: Function1<String, Unit>,
    private val valueState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        valueState.value = text
        onValueChange(text.trim().toString())
    }
}
