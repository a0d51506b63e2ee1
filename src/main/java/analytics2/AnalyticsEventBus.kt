/*
 * Delivers each event synchronously, in registration order, to one of two listener lists:
 * dispatch, post and track all go to listeners, while dispatchToOthers reaches only
 * otherListeners.
 */
package analytics2

import analytics.events2.Event2

class AnalyticsEventBus {
    val listeners = ArrayList<Listener>()
    val otherListeners = ArrayList<Listener>()

    fun dispatch(event: Event2) {
        for (listener in listeners) {
            listener.onEvent(event)
        }
    }

    /** The form most screens call. */
    fun post(event: Event2) = dispatch(event)

    fun track(event: Event2) = dispatch(event)

    fun dispatchToOthers(event: Event2) {
        for (listener in otherListeners) {
            listener.onEvent(event)
        }
    }

    interface Listener {
        fun onEvent(event: Event2)
    }
}
