/*
 * Turns each SwapEvent from a flow into a Compose state write: error events store an ErrorType in
 * errorEffect, and dialog events set one of three Boolean flags to true. OffersScreen reads those
 * states, so each write recomposes the screen to show the matching error or sheet.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.compose.runtime.MutableState

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ErrorType

import kotlinx.coroutines.flow.FlowCollector

// Maps screen effects to the error and dialog states
class EffectCollector(
    private val errorEffect: MutableState<ErrorType?>,
    private val showHowToSwapDialog: MutableState<Boolean>,
    private val showSwapSelectionDialog: MutableState<Boolean>,
    private val showSwapCompletedDialog: MutableState<Boolean>
) : FlowCollector<SwapEvent> {

    override suspend fun emit(value: SwapEvent) {
        when (value) {
            // Both authorization failures map to the same UnauthorizedError, and an out-of-stock
            // swap surfaces as SwapInProgressOfferUsedError; each later error overwrites the
            // earlier one, and dialog events only ever set their flag to true.
            SwapEvent.UnauthorizedError, SwapEvent.PartialAuthorizedError ->
                errorEffect.value = ErrorType.UnauthorizedError
            SwapEvent.GenericError ->
                errorEffect.value = ErrorType.GenericError
            SwapEvent.OutOfStockSwapError ->
                errorEffect.value = ErrorType.SwapInProgressOfferUsedError
            SwapEvent.AlreadyExistSwapError ->
                errorEffect.value = ErrorType.SwapInProgressOfferAlreadyExistError
            is SwapEvent.ShowHowToSwapDialog -> {
                showHowToSwapDialog.value = true
            }
            is SwapEvent.ShowSwapSelectionDialog -> {
                showSwapSelectionDialog.value = true
            }
            is SwapEvent.ShowSwapCompletedDialog -> {
                showSwapCompletedDialog.value = true
            }
        }
    }
}
