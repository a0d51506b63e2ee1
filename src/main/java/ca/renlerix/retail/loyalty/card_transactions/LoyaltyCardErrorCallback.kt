/*
 * Opens the barcode scanner for the loyalty card passed as the first argument, supplying localized
 * error title and description strings.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.navigation.fragment.findNavController
import ca.renlerix.retail.common.domain.model.LoyaltyCard

class LoyaltyCardErrorCallback(private val fragment: RewardsFragment) : Function1<Array<*>, Unit> {
    override fun invoke(p0: Array<*>) {
        val args = p0
        // Nothing happens when the array is empty or its first element is not a LoyaltyCard.
        val loyaltyCard = args.firstOrNull() as? LoyaltyCard
        if (loyaltyCard != null) {
            val title = fragment.context?.getString(R.string.loyalty_card_error_title)
            val message = fragment.context?.getString(R.string.loyalty_card_error_description)
            // Both strings are null when the fragment has no context, and then the scanner is not
            // opened.
            if (title != null && message != null) {
                fragment.rewardContract.openBarcodeScanner(fragment.findNavController(), title, message, loyaltyCard)
            }
        }
    }
}
