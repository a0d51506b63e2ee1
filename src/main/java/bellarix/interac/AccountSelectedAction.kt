package bellarix.interac

import ca.renlerix.retail.bank.network.core.model.BankCardInfo

/**
 * Selects the given bank card, then invokes the account modal click callback
 * with the card.
 */
internal class AccountSelectedAction(
    private val onSelected: (BankCardInfo) -> Unit,
    private val cardInfo: BankCardInfo,
    private val callbacks: Map<String, Any?>
) : () -> Unit {
    override fun invoke() {
        // Selection runs first. A missing "digital_payment_account_modal_click" entry throws, and
        // the callback receives arrayOf(cardInfo).
        onSelected(cardInfo)
        (callbacks["digital_payment_account_modal_click"]!! as (Any) -> Any?)(arrayOf<Any>(cardInfo))
    }
}
