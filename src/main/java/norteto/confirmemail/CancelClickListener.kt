/*
 * Handles cancel on the e-statement confirmation step. It posts an analytics event, then asks the
 * user to confirm leaving. Savings and chequing accounts get the bank-account message; every other
 * product, or a null token code, gets the general message.
 */
package norteto.confirmemail

import android.view.View
import ca.renlerix.retail.common.R as CoreR
import app.dialog.AlertDialogHelper
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment
import ca.renlerix.bank.dashboard.home.DashboardMessages
import product.ProductCode

class CancelClickListener(val fragment: NorteToConfirmEmailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        DashboardMessages.postText("cdp_enrolment_step4_cancel_android", fragment.viewModel.analyticsEventBus)
        // ProductCode.valueOf throws IllegalArgumentException for a code matching no constant; a
        // null tokenCode yields null and falls to else.
        when (fragment.tokenCode?.let { ProductCode.valueOf(it) }) {
            ProductCode.SAVINGS_ACCOUNT, ProductCode.CHEQUING_ACCOUNT -> {
                // The first action finishes the hosting activity, ending this flow; the trailing
                // action is empty, so that choice keeps the user on this step.
                AlertDialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.cancel_e_statement_title),
                    fragment.getString(R.string.cancel_bank_account_e_statement),
                    fragment.getString(R.string.no_thanks),
                    fragment.getString(R.string.continue_digital_banking),
                    CoreR.drawable.ctc_logo,
                    {
                        fragment.requireActivity().finish()
                    }
                ) { }
            }
            else -> {
                // Same dialog as above apart from the message text.
                AlertDialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.cancel_e_statement_title),
                    fragment.getString(R.string.cancel_e_statement),
                    fragment.getString(R.string.no_thanks),
                    fragment.getString(R.string.continue_digital_banking),
                    CoreR.drawable.ctc_logo,
                    {
                        fragment.requireActivity().finish()
                    }
                ) { }
            }
        }
    }
}
