/*
 * Three callbacks with no parameters, for retry, refresh and dismiss events.
 */
package app.listener

interface ListenerCallbacks {
    fun onRetry()
    fun onRefresh()
    fun onDismiss()
}
