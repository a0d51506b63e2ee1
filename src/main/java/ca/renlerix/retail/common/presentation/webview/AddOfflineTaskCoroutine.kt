/*
 * Wraps a suspend block, which emits true on the view model's connectivityState, as a plain
 * function of a scope and a continuation.
 */
package ca.renlerix.retail.common.presentation.webview

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The reload a queued offline task launches (LaunchRunnable): connectivity goes true, as in
 * CtcWebViewViewModel.addOfflineTask.
 */
class AddOfflineTaskCoroutine(private val viewModel: CtcWebViewViewModel, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    private val block: suspend CoroutineScope.() -> Unit = {
        viewModel.connectivityState.emit(true)
    }

    /**
     * Starts the block on the calling thread with no dispatch; the call returns the block's
     * result, or the suspension marker when emit suspends.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
}
