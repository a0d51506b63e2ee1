/*
 * Stores every edit in the shared query, then calls onEmptyText when trimming leaves nothing, as
 * with "  "; otherwise it calls onNonEmptyText with the untrimmed text.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.runtime.MutableState

internal class SearchTextChangeHandler(
    private val onEmptyText: (Unit) -> Unit,
    private val onNonEmptyText: (String) -> Unit,
    private val queryState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.trim().isEmpty()) {
            queryState.value = text
            onEmptyText(Unit)
        } else {
            queryState.value = text
            onNonEmptyText(text)
        }
    }
}
