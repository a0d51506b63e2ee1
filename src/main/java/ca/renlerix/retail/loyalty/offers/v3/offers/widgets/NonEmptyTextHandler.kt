/*
 * Passes text on only when it is non-empty; whitespace-only text such as " " still passes through.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

internal class NonEmptyTextHandler(
    private val onNonEmptyText: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.isEmpty()) return
        onNonEmptyText(text)
    }
}
