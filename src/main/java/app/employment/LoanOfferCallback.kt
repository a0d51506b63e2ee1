/*
 * Result callback that ignores the response text and records in loanOfferLoaded only whether the
 * loan offer request succeeded.
 */
package app.employment

import app.callbacks.ResultCallback

internal class LoanOfferCallback(private val viewModel: EmploymentInfoViewModel): ResultCallback<Any?> {
    override fun onSuccess(data: Any?) {
        val response = data as String?
        viewModel.loanOfferLoaded.value = true
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.loanOfferLoaded.value = false
    }
}
