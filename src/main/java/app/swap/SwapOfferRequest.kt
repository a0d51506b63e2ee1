/*
 * Holds the selected and the target swap offer as strings.
 */
package app.swap

data class SwapOfferRequest(val selectedSwapOffer: String, val targetSwapOffer: String)
