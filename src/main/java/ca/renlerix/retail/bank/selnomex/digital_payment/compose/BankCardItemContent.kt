/*
 * Lazy-list item content that draws an InteracHeader for the given bank card. It uses referenceId
 * as the header title and runs onBackClick when the cancel icon is tapped.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

class BankCardItemContent(
    val onBackClick: () -> Unit,
    val bankCard: BankCardInfo,
    val referenceId: String
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
            InteracHeader(
                onCancelIconClick = onBackClick,
                cardInfo = bankCard,
                title = referenceId
            )
        }
    }
}
