package app.makepayment

import app.callbacks.ResultCallback

/**
 * Ignores the result of the request.
 */
class EmptyStringCallback : ResultCallback<String> {

    /**
     * Both outcomes are dropped; the caller proceeds regardless of the result.
     */
    override fun onSuccess(data: String) {
    }

    override fun onFailure(throwable: Throwable) {
    }
}
