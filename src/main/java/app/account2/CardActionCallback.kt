/*
 * Turns a card lock outcome into lockCardResult: true on success, false on any failure, and
 * ignores the returned string.
 */
package app.account2

import app.callbacks.ResultCallback

class CardActionCallback(val viewModel: ReportCardViewModel) : ResultCallback<String> {
    override fun onSuccess(result: String) {
        viewModel.lockCardResult.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.lockCardResult.postValue(false)
    }
}
