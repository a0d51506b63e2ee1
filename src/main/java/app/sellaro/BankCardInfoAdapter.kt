package app.sellaro

import Q6.SwitchRowBinding

import ca.renlerix.retail.account.card_hold.BrilaTorFragment
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder

import com.newrelic.agent.android.instrumentation.Instrumented

import u6.BrilaTorTypeClickHandler

@Instrumented
class BankCardInfoAdapter(
    val switchRowBinding: SwitchRowBinding,
    brilaTorTypeClickHandler: BrilaTorFragment,
    val itemPosition: Int,
    bankPaymentInfo: List<BankPaymentInfo>
) : BindingViewHolder<BankCardInfo>(switchRowBinding) {
    /**
     * The fragment is stored under its BrilaTorTypeClickHandler type, so row clicks call back into
     * that fragment.
     */
    val clickHandler: BrilaTorTypeClickHandler = brilaTorTypeClickHandler
    /**
     * The payment list is held as passed in.
     */
    val bankPaymentInfos: List<BankPaymentInfo> = bankPaymentInfo
}
