/*
 * Turns the activate-profile result into view-model signals: success posts true to
 * successLiveData, and failure posts true to errorLiveData.
 */
package app.norteto.review

import app.callbacks.ResultCallback

class ActivateProfileCallback(
    private val viewModel: NorteToReviewViewModel
) : ResultCallback<String>  {
    override fun onSuccess(data: String) {
        viewModel.successLiveData.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.errorLiveData.postValue(true)
    }
}
