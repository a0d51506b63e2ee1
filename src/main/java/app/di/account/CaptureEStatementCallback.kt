/*
 * Hands the request's string result, or its failure, unchanged to the composite callback, with no
 * parsing.
 */
package app.di.account

import app.callbacks.CallbackFactory.CompositeCallback
import app.callbacks.ResultCallback

class CaptureEStatementCallback(private val callback: CompositeCallback<String>) : ResultCallback<String> {
    override fun onSuccess(value: String) { callback.onSuccess(value) }
    override fun onFailure(throwable: Throwable) { callback.onFailure(throwable) }
}
