package app.addcard

import app.analytics.EventCategory
import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Abstract; subclasses are cast to this type by AddCardStatusObserver.
 */
@Instrumented
abstract class CardEventViewModel protected constructor() : BaseViewModel(null) {
    /**
     * The event name argument is not read.
     */
    fun trackEvent(s: String) {
        EventCategory.TRIANGLE_CARDS.newRelicEventType
        // Always throws; callers never continue past this call.
        throw NullPointerException()
    }
}
