/*
 * Opens the missed-payment alert for the first matched payment. It passes that payment's transient
 * reference, the card found by that reference, and the payment itself; the arguments are ignored.
 */
package ca.renlerix.bank.dashboard.home

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as navController

class ShowBankAccountDetailsAction(private val fragment: BankDashBoardHomeFragment) :
    Function1<Array<out Any?>, Unit> {
    override fun invoke(params: Array<out Any?>) {
        // matchedPayments must not be empty, or indexing throws. If the repository has no account,
        // the card passed is null.
        navController(fragment)
            .navigate(
                ActionBankDashboardToPtpMissedPaymentAlert(
                    fragment.matchedPayments[0].transientReference,
                    (fragment.viewModel as BankDashBoardViewModel).bankAccountRepository.getAccount()?.let {
                        BankDashBoardViewModel.findCardByReference(
                            it,
                            fragment.matchedPayments[0].transientReference
                        )
                    },
                    fragment.matchedPayments[0]
                )
            )
    }
}
