package ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile

/**
 * What a swap offer's action does: take the offer (no weekly offer to give up yet), swap for it, or
 * nothing when no swaps are left.
 */
enum class SwapStatus {
    GET_OFFER, SWAP, SWAP_UNAVAILABLE
}
