/*
 * Holds a screen's state and sends its events, effects and navigation requests as coroutine
 * streams on a scope built from the given dispatcher. State changes happen at once on the caller's
 * thread and are exposed read-only. Events, effects and navigations are each sent from a coroutine
 * launched in that scope, so callers never suspend.
 */
package ca.renlerix.retail.common.presentation.core.ui.base

import app.markers.MarkerFour
import app.markers.MarkerOne
import app.markers.MarkerThree
import app.markers.MarkerTwo

import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Instrumented
class BaseUiState<Event : MarkerTwo, State : MarkerFour, Effect : MarkerOne, NavigationEvent : MarkerThree>(
    dispatcher: CoroutineDispatcher,
    initialState: State
) : UiState<Event, State, Effect, NavigationEvent> {
    /**
     * SupervisorJob stops one failing launch from cancelling the scope, so later sends still run.
     */
    val scope = CoroutineScope(dispatcher + SupervisorJob())
    private val state: MutableStateFlow<State> = MutableStateFlow(initialState)
    /**
     * This has no replay or buffer. An event emitted while nothing is collecting is dropped. When
     * collectors exist, each emit waits until all of them receive it.
     */
    val events: MutableSharedFlow<Event> = MutableSharedFlow()
    /**
     * This is a rendezvous channel. Each send suspends until a collector of effects takes the
     * value, and each effect reaches only one collector.
     */
    private val effectChannel: Channel<Effect> = Channel()
    val navigations: Channel<NavigationEvent> = Channel()

    override fun getState(): StateFlow<State> = state.asStateFlow()

    override fun setEvent(event: Event) {
        val newEvent = event
        scope.launch {
            events.emit(newEvent)
        }
    }

    override fun updateState(update: (State) -> State) {
        // StateFlow emits nothing when the new state equals the old one.
        state.value = update(state.value)
    }

    override fun setEffect(effect: () -> Effect) {
        // The builder runs on the caller's thread; only the send is launched.
        val effectValue = effect()
        scope.launch {
            effectChannel.send(effectValue)
        }
    }

    override fun setNavigation(navigation: () -> NavigationEvent) {
        val effectValue = navigation()
        scope.launch {
            navigations.send(effectValue)
        }
    }

    override val effects: Flow<Effect> get() = effectChannel.receiveAsFlow()
}
