/*
 * Posts the device-profiling result, cast to String, to the view model's _tmxSessionId; a failure
 * posts nothing.
 */
package norteto.addcard

import app.callbacks.ResultCallback

class TmxSessionCallback(private val viewModel: NorteToAddCardViewModel) : ResultCallback<Any> {
    override fun onFailure(th: Throwable) {}

    override fun onSuccess(obj: Any) {
        viewModel._tmxSessionId.postValue(obj as String)
    }
}
