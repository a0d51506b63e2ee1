/*
 * Handles the cancel tap on the add-email screen. Every tap first posts one analytics text, and
 * then the login type picks the path. When it equals the "no" string, a second text is posted and
 * an exit dialog is shown. That dialog's message and action objects depend on the product code
 * parsed from verificationCode. For any other login type the screen leaves the back stack.
 */
package app.addemail

import androidx.navigation.NavController
import android.view.View
import app.dialog.AlertDialogHelper
import ca.renlerix.bank.createdigitalprofile.R
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment
import ca.renlerix.bank.dashboard.home.DashboardMessages
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import product.ProductCode

/**
 * Tracks the cancel tap. For the "no" login type the user is asked to confirm leaving profile
 * creation, with a separate message for the MC and PL product codes; otherwise it goes back.
 */
class EmailCancelClickListener(val fragment: NorteToAddEmailFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        DashboardMessages.postText(
            "cdp_enrlmnt_stp4_cancl_no_email_andrd", fragment.viewModel.analyticsBus
        )
        when {
            // The comparison is case-sensitive against the localized text_no resource, so the
            // login type must match it exactly to reach the dialog path.
            fragment.loginType.equals(fragment.getString(R.string.text_no), ignoreCase = false) -> {
                DashboardMessages.postText("cdp_enrolment_step4_cancel_android", fragment.viewModel.analyticsBus)

                // A null verificationCode makes the subject null and falls to the else branch. A
                // non-null one must exactly name a ProductCode constant, since valueOf throws
                // IllegalArgumentException otherwise.
                when (fragment.verificationCode?.let { ProductCode.valueOf(it) }) {
                    ProductCode.MC,
                    ProductCode.PL -> {
                        // This dialog has the same title, button labels and icon as the other
                        // branch; only the credit message and the two action objects differ.
                        AlertDialogHelper.showDialog(
                            fragment.requireActivity(),
                            fragment.getString(R.string.text_exit_create_profile_cancel),
                            fragment.getString(R.string.text_exit_create_profile_cancel_message_credit),
                            fragment.getString(R.string.text_continue_creating_your_profile),
                            fragment.getString(R.string.ca_tire_bank_retail_require_activity_exit_cancel_profile),
                            R.drawable.ic_x_button,
                            ContinueDigitalBankingAction(fragment),
                            DismissEmailFragmentAction(fragment)
                        )
                    }
                    else -> {
                        // Used for a null code and for every product code other than MC and PL.
                        AlertDialogHelper.showDialog(
                            fragment.requireActivity(),
                            fragment.getString(R.string.text_exit_create_profile_cancel),
                            fragment.getString(R.string.text_exit_create_profile_cancel_message),
                            fragment.getString(R.string.text_continue_creating_your_profile),
                            fragment.getString(R.string.ca_tire_bank_retail_require_activity_exit_cancel_profile),
                            R.drawable.ic_x_button,
                            ContinueDigitalBankingHandler(fragment),
                            CloseEmailFragmentAction(fragment)
                        )
                    }
                }
            }
            else -> {
                val navController = fragment.navController
                // A NavController pops through NavigationController; any other controller
                // navigates up.
                if (navController is NavController) {
                    NavigationController.popBackStack(navController)
                } else {
                    navController.navigateUp()
                }
            }
        }
    }
}
