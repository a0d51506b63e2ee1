/*
 * Result callback that discards both the response and any failure, changing no state.
 */
package app.employment

import app.callbacks.ResultCallback

internal class IgnoringCallback : ResultCallback<Any?> {
    override fun onSuccess(data: Any?) {
        val response = data as String?
    }

    override fun onFailure(throwable: Throwable) {
    }
}
