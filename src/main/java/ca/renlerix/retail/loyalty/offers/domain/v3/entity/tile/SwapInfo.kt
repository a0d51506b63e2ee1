/*
 * Swap-offer part of an OfferTile: its action state, the quantity text, and whether to show swaps
 * left.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SwapInfo(
    @JvmField val status: SwapStatus,
    @JvmField val offerQuantity: String,
    @JvmField val showSwapLeft: Boolean
) : Parcelable
