/*
 * Turns a loyalty error into a dialog through the fragment's showDialog, picking the message
 * string by error case.
 */
package zalmerix

import app.loyalty.LoyaltyError
import ca.renlerix.retail.simplifiedregistration.R
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment

/**
 * Shows an error message for the given loyalty error.
 */
class ShowStatusMessageHandler(private val fragment: ZalmeRixFragment) :
    (LoyaltyError) -> Unit {
    override fun invoke(error: LoyaltyError) {
        when (error) {
            // A failed card validation gets the no-match message.
            LoyaltyError.ValidateLoyaltyCardFailed -> fragment.showDialog(
                fragment.getString(R.string.card_validate_no_match_desc)
            )
            // Profile failures and link failures share the same generic sign-up error text.
            LoyaltyError.GetLoyaltyProfileFailed -> fragment.showDialog(
                fragment.getString(R.string.signup_error)
            )
            LoyaltyError.LinkLoyaltyCardFailed -> fragment.showDialog(
                fragment.getString(R.string.signup_error)
            )
        }
    }
}
