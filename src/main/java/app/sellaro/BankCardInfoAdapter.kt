/*
 * A BindingViewHolder for BankCardInfo rows over a switch-row binding, holding the row count, the
 * fragment as CardHoldNavigation and the list of payments.
 */
package app.sellaro

import app.ui.binding3.SwitchRowBinding

import ca.renlerix.retail.account.card_hold.BrilaTorFragment
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

import com.newrelic.agent.android.instrumentation.Instrumented

import listeners.CardHoldNavigation

@Instrumented
class BankCardInfoAdapter(
    val binding: SwitchRowBinding,
    brilaTorTypeClickHandler: BrilaTorFragment,
    val itemCount: Int,
    bankPaymentInfo: List<BankPaymentInfo>
) : BindingViewHolder<BankCardInfo>(binding) {
    /**
     * The fragment is stored under its CardHoldNavigation type, so row clicks call back into
     * that fragment.
     */
    val listener: CardHoldNavigation = brilaTorTypeClickHandler
    /**
     * The list is stored by reference, not copied, so changes made through a mutable original show
     * up here.
     */
    val payments: List<BankPaymentInfo> = bankPaymentInfo
}
