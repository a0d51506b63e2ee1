/*
 * Result callback for a save call. Success sets saveSucceeded to true and ignores the response
 * text, while failure sets saveSucceeded to false and saveFailed to true.
 */
package app.employment

import app.callbacks.ResultCallback

internal class ConfirmationCallback(private val viewModel: EmploymentInfoViewModel) : ResultCallback<Any?> {
    override fun onSuccess(data: Any?) {
        val response = data as String?
        viewModel.saveSucceeded.value = true
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.saveSucceeded.value = false
        viewModel.saveFailed.value = true
    }
}
