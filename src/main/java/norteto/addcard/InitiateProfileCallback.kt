/*
 * Receives the initiate-profile reply: a success posts the InitiateProfileDto to
 * initiateProfileResult, and a failure posts true to loadingState instead of an error.
 */
package norteto.addcard

import app.callbacks.ResultCallback
import ca.renlerix.bank.norteto_repository.model.InitiateProfileDto

class InitiateProfileCallback(private val viewModel: NorteToAddCardViewModel) :
    ResultCallback<Any> {
    override fun onFailure(th: Throwable) {
        viewModel.loadingState.postValue(true)
    }

    override fun onSuccess(obj: Any) {
        viewModel.initiateProfileResult.postValue(obj as InitiateProfileDto)
    }
}
