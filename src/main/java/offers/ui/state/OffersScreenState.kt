package offers.ui.state

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType

/**
 * State classes to represent expected state of Offers Screen UI
 */
sealed class OffersScreenState {

    /**
     * Screen is loading offers data for the first time
     */
    data class InitialLoading(
        val screenType: ScreenType,
    ) : OffersScreenState()

    /**
     * Offers were loaded successfully
     */
    data class Success(
        val screenType: ScreenType,
        val offersState: OffersState,
    ) : OffersScreenState()

    /**
     * Every state carries screenType, so the UI knows which screen to render even without offer
     * data.
     */
    data class Empty(
        val screenType: ScreenType,
    ) : OffersScreenState()

    /**
     * Error holds no cause, so every failure renders the same way for a given screenType.
     */
    data class Error(
        val screenType: ScreenType,
    ) : OffersScreenState()
}
