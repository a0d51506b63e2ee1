/*
 * Reacts to a true request flag by clearing the submit spinner, sending the fragment's last credit
 * limit increase request with a callback that also drives the shared loading flag, and then
 * resubmitting employment info for each other bank account the fragment holds.
 */
package app.creditlimit

import androidx.lifecycle.Observer
import app.callbacks.CallbackFactory
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment

class CliRequestObserver(private val fragment: CreditLimitIncreaseFragment) : Observer<Boolean?> {
    
    override fun onChanged(requestCLIHit: Boolean?) {

        // False and null both do nothing, so only an explicit true starts the request.
        if (requestCLIHit == true) {

            val sharedViewModel = fragment.viewModel as CreditLimitIncreaseViewModel
            sharedViewModel.submitLoading.postValue(false)

            val employmentCliRequest = fragment.lastCliRequest
            val employmentInfoClient = sharedViewModel.employmentInfoNetworkClient
            employmentInfoClient.requestCli(employmentCliRequest, CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(sharedViewModel.loading), RequestCliCallback(sharedViewModel)))

            if (fragment.bankAccounts != null) {

                // With a single account there is nothing else to resubmit; three accounts with one
                // matching transientReferenceId give two extra submissions.
                if (fragment.bankAccounts!!.size > 1) {
                    for (i in fragment.bankAccounts!!.indices) {
                        val bankCardInfo = fragment.bankAccounts!![i]
                        if (!fragment.transientReferenceId.equals(bankCardInfo.transientReference, ignoreCase = false)) {
                            fragment.submitEmploymentInfo(bankCardInfo.transientReference, true)
                        }
                    }
                }
            }
        }
    }
}
