package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

/**
 * Wraps the swap offers loader in its own type; holds nothing else.
 */
class ValleNexReducerHolder(val loadValleNexReducer: LoadValleNexReducer)
