/*
 * Delivers the result of a Gigya JWT refresh to the ApiInterceptor thread blocked in
 * resolveBearerToken, setting accessToken or tokenError and signalling tokenCondition under the
 * interceptor's lock.
 */
package ca.renlerix.retail.account.repository

import app.callbacks.ResultCallback
import kotlin.concurrent.withLock

class TokenCallback(private val interceptor: ApiInterceptor) : ResultCallback<String> {
    override fun onSuccess(data: String) {
        interceptor.lock.withLock {
            try {
                interceptor.accessToken = data
                // Signalled while the lock is held, so the waiter rechecks only after this write
                // completes.
                interceptor.tokenCondition.signal()
            } catch (e: Exception) {
                interceptor.tokenError = e
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        interceptor.lock.withLock {
            try {
                interceptor.tokenError = throwable
                interceptor.tokenCondition.signal()
            } catch (e: Exception) {
                interceptor.tokenError = e
            }
        }
    }
}
