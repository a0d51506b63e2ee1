/*
 * Hands an action to eventReducer with filterState read-only and a setter that replaces it.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import kotlinx.coroutines.flow.asStateFlow

internal suspend fun OffersViewModel.processEvent(event: OffersAction) {
    eventReducer.reduce(
        this,
        event,
        filterState.asStateFlow(),
        { filterState.value = it }
    )
}
