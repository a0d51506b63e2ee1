/*
 * Observer for the payment account list: it saves a copy on the dashboard fragment, then requests
 * payment promises for each account from the BrilaNix client.
 */
package ca.renlerix.bank.dashboard.home

import androidx.lifecycle.Observer
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo

class PdAccountListObserver(private val fragment: BankDashBoardHomeFragment) : Observer<List<BankPaymentInfo>> {
    override fun onChanged(value: List<BankPaymentInfo>) {
        val paymentList = value
        fragment.paymentInfoList = paymentList.toMutableList()
        val vm = fragment.viewModel
        val accountResult = vm.bankAccountRepository.getAccount()
        val cardList = accountResult?.bankCardInfo
        if (paymentList.isNotEmpty()) {
            for (info in paymentList) {
                // Each callback gets the account, the cached account's card list (null when none
                // is cached) and the view model.
                vm.brilaNixClient.retrievePaymentPromises(info.transientReference, PaymentPromisesCallback(cardList, info, vm))
            }
        }
    }
}
