/*
 * Defines a closed set of eight swap-related events as data objects, so a when over SwapEvent is
 * exhaustive without an else branch.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import com.newrelic.agent.android.instrumentation.Instrumented
import app.markers.MarkerOne

@Instrumented
sealed class SwapEvent : MarkerOne {
    @Instrumented
    data object ShowSwapCompletedDialog : SwapEvent()

    @Instrumented
    data object ShowHowToSwapDialog : SwapEvent()

    @Instrumented
    data object ShowSwapSelectionDialog : SwapEvent()

    /**
     * The error events carry no fields, and being data objects their toString prints just the
     * object name.
     */
    @Instrumented
    data object AlreadyExistSwapError : SwapEvent()

    @Instrumented
    data object OutOfStockSwapError : SwapEvent()

    @Instrumented
    data object UnauthorizedError : SwapEvent()

    @Instrumented
    data object PartialAuthorizedError : SwapEvent()

    @Instrumented
    data object GenericError : SwapEvent()
}
