/*
 * Reacts to the hasNoTransactions LiveData value, and only while the fragment is attached and
 * resumed.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.lifecycle.Lifecycle
import ca.renlerix.retail.common.domain.model.Account

class VisibilityCallback(
    private val fragment: RewardsFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(p0: Boolean) {
        val isVisible = p0
        val f = fragment

        if (f.activity == null) return
        if (!f.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

        // On true, a signed-in account opens partial authorization and a guest gets the earn
        // points dialog; on false the dialog is shown in every case.
        if (isVisible) {
            val vm = f.viewModel
            // The account is copied from the repository first, so the guest check sees the current
            // value.
            vm.accountLiveData.value = vm.accountRepository.accountState.value
            if (vm.accountLiveData.value != Account.GUEST) {
                f.activity?.let { f.rewardContract.openPartialAuthorization(it) }
            } else {
                f.showErrorDialog()
            }
        } else {
            f.showErrorDialog()
        }
    }
}
