package app.addcard

import androidx.lifecycle.LifecycleOwner
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as EventCategory
import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Abstract; subclasses are cast to this type by AddCardStatusObserver.
 */
@Instrumented
abstract class CardEventViewModel protected constructor() : BaseViewModel(null) {
    /** The add-card screen's view event; each card view model sends its own. */
    abstract fun setAnalyticsEvent()

    /** Drops what the view left behind when the add-card view goes away. */
    abstract fun cleanUp()

    /** Puts the screen's states back to their start for the new view. */
    abstract fun resetViewStates(owner: LifecycleOwner)

    /**
     * The event name argument is not read.
     */
    fun trackEvent(s: String) {
        EventCategory.TRIANGLE_CARDS.newRelicEventType
        // Always throws; callers never continue past this call.
        throw NullPointerException()
    }
}
