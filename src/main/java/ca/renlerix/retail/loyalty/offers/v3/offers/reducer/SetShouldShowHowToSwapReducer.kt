package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import app.bootstrap.AppSettings

/**
 * The settings reference is private, so only this reducer can reach it.
 */
class SetShouldShowHowToSwapReducer(private val settings: AppSettings)
