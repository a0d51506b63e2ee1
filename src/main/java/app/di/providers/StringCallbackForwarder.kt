/*
 * Forwards each String result or failure unchanged to the composite callback; NotifyMeAlertService
 * wraps callers with it for both maintain requests.
 */
package app.di.providers

import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback

class StringCallbackForwarder(
    val delegate: CallbackFactory.CompositeCallback<String>,
) : ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        delegate.onFailure(throwable)
    }

    override fun onSuccess(data: String) {
        delegate.onSuccess(data)
    }
}
