package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

/**
 * Choosing a swap target is handled in OffersMainReducer itself; this holds nothing.
 */
class SwapSelectionReducer
