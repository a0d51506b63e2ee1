/*
 * Stores the raw text in the shared query but forwards a trimmed copy, so " milk " is kept as
 * typed and sent as "milk".
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.runtime.MutableState

internal class TrimmedTextHandler(
    private val onTrimmedText: (String) -> Unit,
    private val queryState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        queryState.value = text
        onTrimmedText(queryState.value.trim().toString())
    }
}
