package app.contactinfo

import app.callbacks.ResultCallback

/** The account look-up after the cardholder's: whether it answered. */
class ContactInfoResponseCallback(private val viewModel: ContactInfoViewModel) : ResultCallback<Any?> {
    override fun onSuccess(value: Any?) {
        viewModel.eStatementLoading.postValue(true)
    }

    override fun onFailure(e: Throwable) {
        viewModel.eStatementLoading.postValue(false)
    }
}
