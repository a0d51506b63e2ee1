/*
 * Routes the deleteAccount result to two handlers: a success, which has no body, runs the
 * dispatcher, and any failure goes with its throwable to the error handler.
 */
package account.auth

import app.callbacks.ResultCallback
import ca.renlerix.retail.account.core.common.deleteaccount.DeleteAccountDispatcher
import ca.renlerix.retail.account.core.common.deleteaccount.DeleteAccountErrorHandler

class DeleteAccountCallback(
    private val dispatcher: DeleteAccountDispatcher,
    private val errorHandler: DeleteAccountErrorHandler
) : ResultCallback<Void?> {

    override fun onSuccess(obj: Void?) {
        dispatcher.invoke()
    }

    override fun onFailure(throwable: Throwable) {
        errorHandler.invoke(throwable)
    }
}
