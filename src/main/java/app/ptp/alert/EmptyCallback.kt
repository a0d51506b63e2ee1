package app.ptp.alert

import app.callbacks.ResultCallback

/**
 * Empty result callback for fire-and-forget API operations.
 */
internal class EmptyCallback : ResultCallback<String> {

    /**
     * Results are dropped, so callers cannot tell whether the request succeeded.
     */
    override fun onFailure(throwable: Throwable) {
        // No-op: Silent failure for analytics/recording operations
    }

    override fun onSuccess(data: String) {
        // No-op: Silent success for analytics/recording operations
    }
}
