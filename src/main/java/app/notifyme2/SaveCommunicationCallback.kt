/*
 * Posts the outcome of saving communication settings to NotifyMeViewModel. enrolled gets true or
 * false, and a failure also posts to cardholderErrorCode.
 */
package app.notifyme2

import app.api.StepUpError
import app.callbacks.ResultCallback

class SaveCommunicationCallback(val viewModel: NotifyMeViewModel) : ResultCallback<String> {

    /** process successful response */
    override fun onSuccess(value: String) {
        viewModel.enrolled.postValue(true)
    }
    /** process error response by posting errorCode from error */
    override fun onFailure(throwable: Throwable) {
        viewModel.enrolled.postValue(false)
        // Only a StepUpError supplies its own code. Any other throwable posts 0, and no analytics
        // event is sent.
        if(throwable is StepUpError){
            viewModel.cardholderErrorCode.postValue(throwable.errorCode)
        } else {
            viewModel.cardholderErrorCode.postValue(0)
        }
    }
}
