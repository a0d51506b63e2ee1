package ca.renlerix.retail.ecom.presentation

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The body that the cancel dialog's confirm button launches: it opens the checkout. */
class OpenCheckoutCoroutine(
    private val fragment: BalloonAppointmentWebViewFragment,
    completion: Continuation<Unit>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        fragment.openCheckout()
        return Unit
    }
}
