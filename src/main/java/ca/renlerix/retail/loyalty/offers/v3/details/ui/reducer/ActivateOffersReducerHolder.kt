/*
 * Wraps one ActivateOffersReducer so it can be passed as a single object.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui.reducer

class ActivateOffersReducerHolder(val activateOffersReducer: ActivateOffersReducer)
