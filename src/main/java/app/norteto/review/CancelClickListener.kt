/*
 * Handles the cancel tap on the review step by logging an analytics event and then asking the user
 * to confirm leaving sign-up. The dialog body text depends on the product code parsed from the
 * fragment's postalCode. In both branches the leave button navigates to the settings tab and the
 * stay button does nothing.
 */
package app.norteto.review

import android.view.View
import androidx.navigation.fragment.findNavController
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment
import ca.renlerix.bank.dashboard.home.DashboardMessages
import product.ProductCode
import app.dialog.AlertDialogHelper

class CancelClickListener(private val fragment: NorteToReviewAccountDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel: NorteToReviewViewModel = fragment.viewModel as NorteToReviewViewModel
        // The analytics event is posted before the dialog appears, so it is recorded even when the
        // user chooses to stay.
        DashboardMessages.postText("cdp_cancel_step5_android", viewModel.analyticsEventBus)
        // ProductCode.valueOf throws IllegalArgumentException if postalCode is not an exact enum
        // name; a null postalCode skips parsing and falls to the else branch.
        when (fragment.postalCode?.let { ProductCode.valueOf(it) }) {
            ProductCode.TRIANGLE_MASTERCARD, ProductCode.PRIVATE_LABEL -> {
                AlertDialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.digital_profile_leave_signing_up_dialog_header),
                    fragment.getString(R.string.digital_profile_leaving_signup_dialog_text),
                    fragment.getString(R.string.digital_profile_leaving_signup_dialog_stay),
                    fragment.getString(R.string.digital_profile_leaving_signup_dialog_leave),
                    R.drawable.ic_close_black_24dp,
                    { }, { fragment.findNavController().navigate(R.id.showSettingsTab)})
            }
            else -> {
                AlertDialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.digital_profile_leave_signing_up_dialog_header),
                    fragment.getString(R.string.digital_profile_leaving_signup_dialog_text_mastercard_or_store_card),
                    fragment.getString(R.string.digital_profile_leaving_signup_dialog_stay),
                    fragment.getString(R.string.digital_profile_leaving_signup_dialog_leave),
                    R.drawable.ic_close_black_24dp,
                    { },
                    { fragment.findNavController().navigate(R.id.showSettingsTab)})
            }
        }

    }
}
