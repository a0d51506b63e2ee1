/*
 * Sets out how a screen reads its state and pushes events, effects and navigation requests.
 * Updates map the current state to the next one, and effects and navigations are passed as
 * builders.
 */
package ca.renlerix.retail.common.presentation.core.ui.base

import app.markers.MarkerFour
import app.markers.MarkerOne
import app.markers.MarkerThree
import app.markers.MarkerTwo

import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Instrumented
interface UiState<Event : MarkerTwo, State : MarkerFour, Effect : MarkerOne, NavigationEvent : MarkerThree> {
    val effects: Flow<Effect>

    fun getState(): StateFlow<State>
    fun setEvent(event: Event)
    fun updateState(update: (State) -> State)
    fun setEffect(effect: () -> Effect)
    fun setNavigation(navigation: () -> NavigationEvent)
}
