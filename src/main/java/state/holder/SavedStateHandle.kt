package state.holder

import kotlinx.coroutines.flow.MutableStateFlow

class SavedStateHandle(initialState: Map<String, Any?>) {
    /**
     * A copy, so later writes never reach the caller's initialState map.
     */
    val values: MutableMap<String, Any?> = initialState.toMutableMap()

    val keyFlows = mutableMapOf<String, Any>()

    val stateFlows = mutableMapOf<String, MutableStateFlow<Any?>>()

    val liveFlows = mutableMapOf<String, MutableStateFlow<Any?>>()

    val savedStateProvider = SavedStateProvider(this)

    // Stores the value and pushes it to any flow registered for the key
    operator fun <T> set(key: String, value: T?) {
        // The map is written before the flows, so a collector reading values sees the new entry;
        // null is stored as a present key.
        values[key] = value
        stateFlows[key]?.value = value
        liveFlows[key]?.value = value
    }

}
