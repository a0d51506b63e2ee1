/*
 * Drops a request's result and swallows any failure, though a success result that isn't a String
 * still throws ClassCastException.
 */
package app.creditlimit

import app.callbacks.ResultCallback

class IgnoringStringCallback : ResultCallback<Any?> {

    override fun onSuccess(result: Any?) {
        //Ignore value
        result as String
    }

    override fun onFailure(exception: Throwable) {
        //Ignore error
    }
}
